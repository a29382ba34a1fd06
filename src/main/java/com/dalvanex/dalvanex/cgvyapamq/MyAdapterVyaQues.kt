/*
 * Shows a list of question items in a RecyclerView, each with a title, chapter text, up to four
 * options, a marked answer and an optional explanation. The adapter inflates one layout per row
 * and hands that row's data to its ViewHolder. The ViewHolder looks up its views once and rewrites
 * every text, color, visibility and typeface in bind, so a recycled row carries nothing over from
 * the item it showed before. All text is parsed as HTML before display.
 */
package com.dalvanex.dalvanex.cgvyapamq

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

class MyAdapterVyaQues(private val con: Context, private val list: List<ModalDataVyaQues>) :
    RecyclerView.Adapter<MyAdapterVyaQues.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(con).inflate(R.layout.pyq_pre_each_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The position comes from RecyclerView and lies in 0 until list.size, as reported by
     * getItemCount.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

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
         * Keeps the title's typeface as inflated from the layout, so bind can restore it after a
         * row without options has switched it to Typeface.DEFAULT.
         */
        private val titleTypeface: Typeface? = titleTextView.typeface

        fun bind(data: ModalDataVyaQues) {

            titleTextView.text = fromHtml(data.title)
            chapterTextView.text = fromHtml(data.chapter)

            // Retrieve the prefix string from resources and format it with the option letters
            val prefixO = con.getString(R.string.option_prefix, "\u00bcv\u00bd")

            // Each option gets its own prefix by formatting the same resource with a different
            // argument: option 1 uses prefixO, option 2 prefixO1, and so on.
            val prefixO1 = con.getString(R.string.option_prefix, "\u00bcc\u00bd")
            val prefixO2 = con.getString(R.string.option_prefix, "\u00bcl\u00bd")
            val prefixO3 = con.getString(R.string.option_prefix, "\u00bcn\u00bd")

            // The second resource joins a prefix and the option text before HTML parsing, so
            // markup in either part is rendered.
            option1TextView.text = fromHtml(con.getString(R.string.option_text_with_prefix, prefixO,data.opt1))
            option2TextView.text = fromHtml(con.getString(R.string.option_text_with_prefix, prefixO1,data.opt2))
            option3TextView.text = fromHtml(con.getString(R.string.option_text_with_prefix, prefixO2,data.opt3))
            option4TextView.text = fromHtml(con.getString(R.string.option_text_with_prefix, prefixO3,data.opt4))

            explanation.text = fromHtml(data.exp)

            // Backgrounds are cleared first because a recycled view may still be green from an
            // earlier item.
            option1TextView.setBackgroundColor(Color.TRANSPARENT)
            option2TextView.setBackgroundColor(Color.TRANSPARENT)
            option3TextView.setBackgroundColor(Color.TRANSPARENT)
            option4TextView.setBackgroundColor(Color.TRANSPARENT)
            // aOption is compared as a string. For "3" only option 3 turns green, and any other
            // value, such as "0" or "", leaves all four transparent.
            when (data.aOption) {
                "1" -> option1TextView.setBackgroundColor(Color.GREEN)
                "2" -> option2TextView.setBackgroundColor(Color.GREEN)
                "3" -> option3TextView.setBackgroundColor(Color.GREEN)
                "4" -> option4TextView.setBackgroundColor(Color.GREEN)
            }

            // Handle explanation visibility
            if (data.exp.isNotEmpty()) {
                explanation.visibility = View.VISIBLE
                explanationText.visibility = View.VISIBLE
            } else {
                explanation.visibility = View.GONE
                explanationText.visibility = View.GONE
            }

            // Handle option visibility
            option1TextView.visibility = if (data.opt1.isNotEmpty()) View.VISIBLE else View.GONE
            option2TextView.visibility = if (data.opt2.isNotEmpty()) View.VISIBLE else View.GONE
            option3TextView.visibility = if (data.opt3.isNotEmpty()) View.VISIBLE else View.GONE
            option4TextView.visibility = if (data.opt4.isNotEmpty()) View.VISIBLE else View.GONE

            // A row whose four options are all empty shows its title in the default typeface. Any
            // other row gets back the typeface from the layout.
            if (data.opt1.isEmpty() && data.opt2.isEmpty() && data.opt3.isEmpty() && data.opt4.isEmpty()) {
                titleTextView.typeface = Typeface.DEFAULT
            } else {
                titleTextView.typeface = titleTypeface
            }
        }
        /**
         * FROM_HTML_MODE_LEGACY separates block elements with two newlines. Plain text without
         * tags comes back unchanged apart from entity decoding.
         */
        private fun fromHtml(html: String): Spanned {
            return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}
