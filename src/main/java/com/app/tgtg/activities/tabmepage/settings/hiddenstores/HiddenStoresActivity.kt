/*
 * Shows the hidden-store items the view model loads, and lets a code that is typed in, or handed
 * over by a link, be sent through the unlock button. onCreate observes the model's item list and
 * its two unlock results. The results are ValueHolder events that take marks as handled, so a
 * value delivered again to a new observer is not acted on twice. The loading view is shown until
 * the first list or an error arrives. The rows are plain views built in code by the nested
 * adapter, which passes remove taps to the callback it was given.
 */
package com.app.tgtg.activities.tabmepage.settings.hiddenstores

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.InjectableActivity
import app.discover.view.SwitchLambda
import app.store.view.ClickActionHandler
import app.ui.NavigationBackCallback
import app.ui.dispatch.TaskRunner
import app.ui.binding.HiddenStoresBinding
import app.util.ValueHolder
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * Lists the stores the user unlocked with a code; a new code is typed in the field at the top.
 */
class HiddenStoresActivity : InjectableActivity(9) {
    val viewModel: HiddenStoresViewModel by viewModels()

    /**
     * Lets code that holds the activity reach its model.
     */
    fun viewModel(): HiddenStoresViewModel = viewModel

    lateinit var binding: HiddenStoresBinding

    /** A row's remove tap hides its store again (TaskRunner kind 3). */
    val adapter = HiddenStoresAdapter { TaskRunner(this, 3, it).invoke() }

    private val backPressedCallback = NavigationBackCallback(10, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HiddenStoresBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.unlockButton.setOnClickListener { ClickActionHandler(this, 9, binding).onClick(it) }
        // A link's code (the "code" extra) stands in the field, ready to unlock.
        intent.getStringExtra("code")?.let { binding.codeField.setText(it) }

        // Each list replaces every row and rebinds them all, and it hides the loading view even
        // when the list is empty. The error text is left as it was.
        viewModel.hiddenStores.observe(this) { items ->
            binding.loadingView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
        }
        viewModel.unlockedStore.observe(this) { event ->
            if (take(event)) {
                // An accepted code clears any error shown for an earlier refused one.
                binding.errorText.visibility = View.GONE
                SwitchLambda(9, this).runAction()
            }
        }
        viewModel.unlockFailed.observe(this) { event ->
            if (take(event)) showError(com.app.tgtg.R.string.unlock_hidden_store_error)
        }
        // The loading view is shown before refresh; the list observer or showError hides it.
        binding.loadingView.visibility = View.VISIBLE
        viewModel.refresh()
    }

    /** Marks a one-shot [event] handled; true the first time. */
    private fun take(event: ValueHolder): Boolean {
        // The handled mark is kept on the holder, so it still holds when the event is delivered
        // again.
        if (event.dirty) return false
        event.dirty = true
        return true
    }

    fun showError(message: Int) {
        // The loading view is hidden here too, because a refused code can arrive before any list.
        binding.loadingView.visibility = View.GONE
        binding.errorText.setText(message)
        binding.errorText.visibility = View.VISIBLE
    }

    /** One row a hidden store's item: the store's name and branch, then the item's name, and its remove button. */
    class HiddenStoresAdapter(val onRemove: (BasicItem) -> Unit) : RecyclerView.Adapter<HiddenStoresAdapter.Holder>() {
        val items = ArrayList<BasicItem>()

        class Holder(val row: LinearLayout, val text: TextView, val remove: Button) : RecyclerView.ViewHolder(row)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val text = TextView(parent.context)
            // 16dp is converted to pixels; at density 2.0 that is 32px on each side.
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            text.setPadding(padding, padding, padding, padding)
            val remove = Button(parent.context)
            remove.setText(com.app.tgtg.R.string.hidden_stores_remove)
            val row = LinearLayout(parent.context)
            // The row is the item's root view, so it gets RecyclerView layout params with full
            // width.
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            row.gravity = Gravity.CENTER_VERTICAL
            // Width 0 with weight 1 gives the text all the space the button leaves.
            row.addView(text, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(remove)
            return Holder(row, text, remove)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // An item with no name still adds the line break, leaving an empty second line under
            // the store.
            holder.text.text = item.store.storeNameAndBranch + "\n" + (item.information.name ?: "")
            // The listener is set again on every bind, so a recycled row removes the item it shows
            // now.
            holder.remove.setOnClickListener { onRemove(item) }
        }

        override fun getItemCount(): Int = items.size
    }
}
