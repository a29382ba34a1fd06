/*
 * Shows question records in a RecyclerView. Each record's title, chapter, four options and
 * explanation are parsed from HTML into styled text. onCreateViewHolder inflates the row and
 * onBindViewHolder passes the record for that position to the holder's bind. Because holders are
 * reused, bind sets every view's text, background and visibility again on each call. It marks the
 * option named by aOption in green, hides empty options and an empty explanation, and changes the
 * title typeface when the record has no options. Unlike MyAdapterPre, this adapter takes no click
 * listener.
 */
package com.dalvanex.dalvanex.cgpscq

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.R

class MyAdapterPreQues(private val con: Context, private val list: List<ModalDataPreQues>) : RecyclerView.Adapter<MyAdapterPreQues.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleTextView: TextView = itemView.findViewById(R.id.chapter_title)
        private val chapterTextView: TextView = itemView.findViewById(R.id.RV_Image)
        private val option1TextView: TextView = itemView.findViewById(R.id.option1TextView)
        private val option2TextView: TextView = itemView.findViewById(R.id.option2TextView)
        private val option3TextView: TextView = itemView.findViewById(R.id.option3TextView)
        private val option4TextView: TextView = itemView.findViewById(R.id.option4TextView)
        private val explanation: TextView = itemView.findViewById(R.id.explanation)
        private val explanationText: TextView = itemView.findViewById(R.id.explanation_text)
        /**
         * Keeps the typeface the layout gave the title when the holder is created, so it can be
         * put back after a record without options has set the title to Typeface.DEFAULT.
         */
        private val titleTypeface = titleTextView.typeface
        fun bind(data: ModalDataPreQues) {
            titleTextView.text = fromHtml(data.title)
            chapterTextView.text = fromHtml(data.chapter)

            // Each prefix is built by formatting the option_prefix string resource with a fixed
            // argument, one per option.
            val option1Prefix = con.getString(R.string.option_prefix, "¼v½")
            val option2Prefix = con.getString(R.string.option_prefix, "¼c½")
            val option3Prefix = con.getString(R.string.option_prefix, "¼l½")
            val option4Prefix = con.getString(R.string.option_prefix, "¼n½")

            // The prefix and option text are combined through a string resource and only then
            // parsed as HTML, so any markup in opt1 to opt4 is rendered.
            option1TextView.text = fromHtml(con.getString(R.string.option_text_with_prefix, option1Prefix, data.opt1))
            option2TextView.text = fromHtml(con.getString(R.string.option_text_with_prefix, option2Prefix, data.opt2))
            option3TextView.text = fromHtml(con.getString(R.string.option_text_with_prefix, option3Prefix, data.opt3))
            option4TextView.text = fromHtml(con.getString(R.string.option_text_with_prefix, option4Prefix, data.opt4))

            explanation.text = fromHtml(data.exp)

            // Set correct option background color
            option1TextView.setBackgroundColor(Color.TRANSPARENT)
            // Clearing all four backgrounds first is needed because of reuse: without it, a green
            // option from an earlier record would stay on this one.
            option2TextView.setBackgroundColor(Color.TRANSPARENT)
            option3TextView.setBackgroundColor(Color.TRANSPARENT)
            option4TextView.setBackgroundColor(Color.TRANSPARENT)
            // aOption is compared as text. Only "1" to "4" highlight an option, so a value such as
            // "0", "" or "5" leaves every option transparent.
            when (data.aOption) {
                "1" -> option1TextView.setBackgroundColor(Color.GREEN)
                "2" -> option2TextView.setBackgroundColor(Color.GREEN)
                "3" -> option3TextView.setBackgroundColor(Color.GREEN)
                "4" -> option4TextView.setBackgroundColor(Color.GREEN)
            }

            // Handle visibility of views based on data
            explanation.visibility = if (data.exp.isNotEmpty()) View.VISIBLE else View.GONE
            // The explanation label and its body are shown or hidden together, and only when exp
            // is non-empty.
            explanationText.visibility = if (data.exp.isNotEmpty()) View.VISIBLE else View.GONE
            // Each option is hidden on its own. For example, if opt3 and opt4 are empty, only the
            // first two rows appear.
            option1TextView.visibility = if (data.opt1.isNotEmpty()) View.VISIBLE else View.GONE
            option2TextView.visibility = if (data.opt2.isNotEmpty()) View.VISIBLE else View.GONE
            option3TextView.visibility = if (data.opt3.isNotEmpty()) View.VISIBLE else View.GONE
            option4TextView.visibility = if (data.opt4.isNotEmpty()) View.VISIBLE else View.GONE

            // Use the default typeface for the title when there are no options
            if (data.opt1.isEmpty() && data.opt2.isEmpty() && data.opt3.isEmpty() && data.opt4.isEmpty()) {
                // This applies only when all four options are empty; otherwise the title's
                // layout typeface is used.
                titleTextView.typeface = Typeface.DEFAULT
            } else {
                // Restoring the saved typeface is needed because this holder may last have shown a
                // record without options, which left the title in Typeface.DEFAULT.
                titleTextView.typeface = titleTypeface
            }
        }

        /**
         * Uses legacy mode, so block-level HTML elements are separated by blank lines.
         */
        private fun fromHtml(html: String): Spanned {
            return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(con).inflate(R.layout.pyq_pre_each_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // All binding is done in the holder, which can reach con because it is an inner class.
        holder.bind(list[position])
    }

}
