/*
 * Layout that inflates a bullet binding into itself, then shows a styled body and a title given
 * either directly or as a string resource.
 */
package app.ui.consent

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.BulletBindingBase
import app.util.ViewExtensions

class BulletTextView(context: Context) : ConstraintLayout(context) {

    lateinit var binding: BulletBindingBase

    init {
        binding = BulletBindingBase.inflate(LayoutInflater.from(context), this, true)
    }

    fun setContent(body: Spanned) {
        binding.tvBody.text = body
        // Visibility is set after the text, so the body appears with its content already in place.
        ViewExtensions.setVisible(binding.tvBody, true)
    }

    fun setTitle(title: String) {
        binding.title = title
    }

    fun setTitle(titleRes: Int) {
        binding.title = context.getString(titleRes)
    }
}
