package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.error.DiscoverError
import app.error.ErrorEvent
import app.error.HttpErrorEvent
import app.error.NoInternetError
import app.error.OrderErrorRetry
import app.error.EmptyResultError
import com.app.tgtg.R

/** The full-screen error state that a list shows in place of its content. */
class GenericErrorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(messageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Shows itself with the message fitting [error]: offline, nothing found, no orders yet (the order
     * history's empty page), or the generic "servers are busy". An error that carries a retry action
     * (a function) runs it when the view is tapped.
     */
    fun showError(error: DiscoverError) {
        visibility = VISIBLE
        messageView.setText(
            when (error) {
                NoInternetError -> R.string.generic_error_unable_to_connect_to_internet_please_try_again_later
                EmptyResultError -> R.string.generic_error_view_nothing_found
                is OrderErrorRetry -> R.string.profile_page_orders_empty_card_body
                else -> R.string.generic_error_servers_are_busy
            }
        )
        val action = when (error) {
            is ErrorEvent -> error.action
            is HttpErrorEvent -> error.action
            is OrderErrorRetry -> error.retry
            else -> null
        }
        @Suppress("UNCHECKED_CAST")
        val retry = action as? () -> Any?
        if (retry != null) setOnClickListener { retry() } else setOnClickListener(null)
        isClickable = retry != null
        actionButton?.visibility = GONE
    }

    /** Replaces the message shown with [text], for a screen that knows better what happened. */
    fun setMessage(text: Int) = messageView.setText(text)

    /** The button of an empty state, added the first time one offers a way out. */
    private var actionButton: Button? = null

    /** Shows that nothing was found, with a [buttonText] button that runs [action] where the state offers one. */
    fun showEmpty(buttonText: Int?, action: (() -> Unit)?) {
        messageView.setText(R.string.generic_error_view_nothing_found)
        setOnClickListener(null)
        isClickable = false
        if (buttonText == null || action == null) {
            actionButton?.visibility = GONE
            return
        }
        val button = actionButton ?: Button(context).also {
            actionButton = it
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        button.setText(buttonText)
        button.setOnClickListener { action() }
        button.visibility = VISIBLE
    }

    /** Shows the message for [error]: offline, nothing found, or a generic failure. */
    fun setError(error: DiscoverError) {
        val message = when (error) {
            is NoInternetError -> R.string.generic_error_unable_to_connect_to_internet_please_try_again_later
            is EmptyResultError -> R.string.generic_error_view_nothing_found
            else -> R.string.generic_error_servers_are_busy
        }
        messageView.setText(message)
        actionButton?.visibility = GONE
    }
}
