package com.dalvanex.dalvanex.ui.school.message

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.SchoolGalleryCatergoryItemBinding

/**
 * The gallery's categories as a grid (SchoolGalleryList): each cell shows the category's name and
 * its first image. A tap hands the position to the listener set by setOnItemClickListener, which
 * opens SchoolCatImages; before one is set, taps do nothing.
 */
class GalleryAdapter(private val context: Context, private val categories: List<GalleryCategory>) :
    RecyclerView.Adapter<GalleryAdapter.CategoryViewHolder>() {

    interface OnItemClickListener {
        fun onItemClicking(position: Int)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val holder = CategoryViewHolder(
            SchoolGalleryCatergoryItemBinding.inflate(LayoutInflater.from(context), parent, false)
        )
        // The position is read at click time; NO_POSITION means the row is being removed.
        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) listener?.onItemClicking(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.binding.categoryName.text = category.category
        Glide.with(context)
            .load(category.images.firstOrNull()?.imageUrl)
            .placeholder(R.color.w3_color_1)
            .error(R.color.w3_color_1)
            .into(holder.binding.categoryImage)
    }

    override fun getItemCount(): Int = categories.size

    class CategoryViewHolder(val binding: SchoolGalleryCatergoryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
