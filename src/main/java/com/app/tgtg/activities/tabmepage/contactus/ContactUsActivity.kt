package com.app.tgtg.activities.tabmepage.contactus

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.activity.z_2
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.badges.ComponentInjectingActivity
import app.checkout.overview.ConfirmPopup
import androidx.lifecycle.viewModelScope
import app.contactus.ChannelType
import app.contactus.ContactItem
import app.contactus.sendBusinessSupport
import app.contactus.submitRefundChoice
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import app.contactus.ContactUsActionHandler
import app.contactus.ContactUsActivityResultListener
import app.contactus.ContactUsAdapter
import app.contactus.ContactUsConfirmPopup
import app.contactus.ContactUsPopupState
import app.contactus.ContactUsRunnable
import app.contactus.ReceiptItemView
import app.contactus.SpinnerType
import app.support.PriceUnit
import com.app.tgtg.R
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.order.OrderType
import com.app.tgtg.model.remote.support.RefundType
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import support.PickupType

/**
 * The contact-us form: the user picks a topic, for an order problem what they ask for and the
 * order, writes a message, attaches up to two pictures and sends it to support. The screen may be
 * opened with an "entryData" extra ([app.contactus.ContactEntry]) that presets and may lock the
 * topic, the request type and the order. The outcome is shown in [confirmPopup]; closing it ends
 * the screen with RESULT_OK.
 */
class ContactUsActivity : ComponentInjectingActivity(26) {
    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    /** The views of activity_contact_us. */
    class Binding(root: View) {
        val btnBack: ImageButton = root.findViewById(R.id.btnBack)
        val helperBox: LinearLayout = root.findViewById(R.id.helperBox)
        val helperBoxTitle: TextView = root.findViewById(R.id.helperBoxTitle)
        val helperBoxBody: TextView = root.findViewById(R.id.helperBoxBody)
        val helperBoxIcon: ImageView = root.findViewById(R.id.helperBoxIcon)

        /** The helper box as a tappable action. */
        val helperBoxAction: View
            get() = helperBox
        val tvSelectedTopic: TextView = root.findViewById(R.id.tvSelectedTopic)
        val reasonStep: LinearLayout = root.findViewById(R.id.reasonStep)
        val tvSelectedReason: TextView = root.findViewById(R.id.tvSelectedReason)
        val orderStep: LinearLayout = root.findViewById(R.id.orderStep)
        val tvSelectOrder: TextView = root.findViewById(R.id.tvSelectOrder)
        val orderContainer: FrameLayout = root.findViewById(R.id.orderContainer)
        val etMessage: EditText = root.findViewById(R.id.etMessage)
        val tvAttachmentsLabel: TextView = root.findViewById(R.id.tvAttachmentsLabel)
        val attachmentsLayout: LinearLayout = root.findViewById(R.id.attachmentsLayout)
        val btnAddAttachment: ImageButton = root.findViewById(R.id.btnAddAttachment)
        val btnSubmit: Button = root.findViewById(R.id.btnSubmit)
        val loadingView: TGTGLoadingView = root.findViewById(R.id.loadingView)

        /** The attachments row: one view per picture, then the add button last. */
        val container: LinearLayout
            get() = attachmentsLayout
    }

    /** The attached pictures, in the order of their views in the attachments row. */
    inner class Attachments {
        val items: ArrayList<Uri>
            get() = viewModel.pictureUris
    }

    /** The hidden first entry of a picker list; the adapter never shows items[0]. */
    object NoSelection : ContactItem {
        override val labelRes: Int = R.string.contact_us_no_selection
    }

    val viewModel by viewModels<ContactUsViewModel>()

    lateinit var binding: Binding

    // Created on first use, as it needs the activity's window.
    val confirmPopup = lazy { ContactUsConfirmPopup(this) }

    val factory = Attachments()

    /** The picker shown by [showSpinner]; cancelled once a choice is made. */
    lateinit var dialog: Dialog

    /** The picker lists: the loaded orders, and the request types of an order problem. */
    var adapter: ContactUsAdapter? = null
        set(value) {
            field = value
            updates.value = value
        }

    /** The order picker's list each time it is rebuilt; a picker's [app.contactus.ContactUsRecyclerCollector] shows it. */
    val updates = MutableStateFlow<RecyclerView.Adapter<*>?>(null)
    var reasonAdapter: ContactUsAdapter? = null

    /** Where a camera picture would be written; used when the picker's result carries no uri. */
    var photoUri: Uri? = null

    private var loadedOrders: List<BriefOrder> = emptyList()
    private var orders: List<BriefOrder> = emptyList()
    private var isMessageEmpty = true
    private lateinit var pickPicture: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        binding = Binding(findViewById(android.R.id.content))
        setupContentInsets()
        onBackPressedDispatcher.addCallback(this, z_2(27, this))
        pickPicture = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ContactUsActivityResultListener(this, 0),
        )

        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.tvSelectedTopic.setOnClickListener {
            showSpinner(R.string.contact_us_topic_spinner_title, ContactUsAdapter(this, this, arrayOf(NoSelection, *PriceUnit.values())))
        }
        binding.tvSelectedReason.setOnClickListener { ContactUsActionHandler(this, 6).invoke(it) }
        binding.tvSelectOrder.setOnClickListener { ContactUsActionHandler(this, 1).invoke(it) }
        binding.etMessage.doAfterTextChanged { onMessageChanged(it.toString().isBlank()) }
        binding.btnAddAttachment.setOnClickListener {
            pickPicture.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE))
        }
        binding.btnSubmit.setOnClickListener { onPrimaryAction() }
        // Only the request types a user can pick; the follow-up type comes from a link only.
        reasonAdapter = ContactUsAdapter(
            this, this, arrayOf(NoSelection, PickupType.CANCEL_ORDER, PickupType.MISSED_COLLECTION_WINDOW),
        )
        binding.tvAttachmentsLabel.visibility = if (viewModel.isAttachmentAllowed) View.VISIBLE else View.GONE
        binding.attachmentsLayout.visibility = if (viewModel.isAttachmentAllowed) View.VISIBLE else View.GONE

        observeViewModel()
        applyEntryData()
        viewModel.loadOrders()
        updateViews()
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(this) { loading ->
            if (loading == true) showLoading() else hideLoading()
        }
        viewModel.errorEvent.observe(this) { error -> ContactUsActionHandler(this, 8).invoke(error) }
        viewModel.fileTooBigEvent.observe(this) {
            hideLoading()
            ConfirmPopup(this).apply {
                setTitleRes(R.string.contact_us_error_submit_invalid_attachment)
                setDescriptionRes(R.string.contact_us_error_submit_failure_files_too_big)
                setPositiveTextRes(R.string.contact_us_error_submit_popup_okay_btn)
            }.show()
            setSubmitEnabled(enabled = true)
        }
        viewModel.cancelReasonEvent.observe(this) { reason -> reason?.let { ContactUsActionHandler(this, 12).invoke(it) } }
        viewModel.responseEvent.observe(this) { response ->
            if (response != null) handleSupportResponse(response)
        }
        viewModel.successEvent.observe(this) {
            showPopup(ContactUsPopupState.MESSAGE_SENT)
        }
        viewModel.attachmentEvent.observe(this) { state -> showPopup(state) }
        viewModel.navigationEvent.observe(this) { value ->
            @Suppress("UNCHECKED_CAST")
            (value as? List<BriefOrder>)?.let { onOrdersLoaded(it) }
        }
    }

    /** Presets the form from the entry data; a locked topic can't be changed. */
    private fun applyEntryData() {
        val entryData = viewModel.entryData ?: return
        entryData.category?.let {
            selectPriceUnit(it)
            if (entryData.categoryLocked) {
                binding.tvSelectedTopic.isEnabled = false
            }
        }
        entryData.pickupType?.let { selectPickupType(it) }
        if (entryData.pickupType == PickupType.MISSED_COLLECTION_CONTACT_AGAIN) {
            // The follow-up keeps only the helper text and can't pick another request type.
            binding.tvSelectedReason.isEnabled = false
            binding.helperBoxTitle.visibility = View.GONE
            binding.helperBoxBody.setText(R.string.contact_us_helper_box_follow_up)
            showHelperBox()
        }
        entryData.order?.let { order ->
            // An order handed in by the caller is fixed.
            bindOrder(BriefOrder.orderToBriefOrder(null, order))
            binding.tvSelectOrder.visibility = View.GONE
        }
    }

    /** Fills the order picker; an order id of the entry data selects its order. */
    private fun onOrdersLoaded(loaded: List<BriefOrder>) {
        loadedOrders = loaded
        filterOrders()
        val entryData = viewModel.entryData
        if (viewModel.selectedOrder == null && entryData?.order == null && !entryData?.orderId.isNullOrBlank()) {
            orders.firstOrNull { it.orderId == entryData?.orderId }?.let { bindOrder(it) }
        }
        if (loaded.isEmpty() && entryData?.pickupType != PickupType.MISSED_COLLECTION_CONTACT_AGAIN) {
            binding.helperBoxTitle.visibility = View.VISIBLE
            setHelperBoxTitle(R.string.contact_us_helper_box_general_title)
            setHelperBoxDescription(R.string.contact_us_helper_box_general_description)
            showHelperBox()
        }
        updateViews()
    }

    /** The orders the picker lists; a delivery issue is about a delivered (manufacturer) order only. */
    private fun filterOrders() {
        orders = if (viewModel.selectedReason == PriceUnit.DELIVERY_ISSUE) {
            loadedOrders.filter { it.orderType == OrderType.MANUFACTURER }
        } else {
            loadedOrders
        }
        adapter = ContactUsAdapter(this, this, orders.toTypedArray())
    }

    fun setHelperBoxTitle(titleRes: Int) = binding.helperBoxTitle.setText(titleRes)

    fun setHelperBoxDescription(descriptionRes: Int) = binding.helperBoxBody.setText(descriptionRes)

    /** The step after support's answer was taken: the order is cancelled, which the alert tells. */
    fun showNextStep() = showPopup(ContactUsPopupState.ALERT_DIALOG)

    fun showHelperBox() {
        binding.helperBox.visibility = View.VISIBLE
    }

    /** Opens a picker titled [titleRes] listing [items]. */
    private fun showSpinner(titleRes: Int, items: RecyclerView.Adapter<*>) {
        dialog = Dialog(this).apply {
            setContentView(R.layout.contact_us_spinner_dialog)
            findViewById<TextView>(R.id.tvSpinnerTitle).setText(titleRes)
            findViewById<RecyclerView>(R.id.rvOptions).apply {
                layoutManager = LinearLayoutManager(this@ContactUsActivity)
                adapter = items
            }
            show()
        }
    }

    private fun closeSpinner() {
        if (::dialog.isInitialized) dialog.cancel()
    }

    /** Styles a picker entry: the "no selection" entry is greyed, real options are bold. */
    fun styleSelectionText(textView: TextView, isNoSelection: Boolean) {
        textView.alpha = if (isNoSelection) 0.5f else 1f
        textView.setTypeface(null, if (isNoSelection) Typeface.NORMAL else Typeface.BOLD)
    }

    /** The topic was picked; order problems go on with a request type and an order. */
    fun selectPriceUnit(topic: PriceUnit) {
        val changed = viewModel.selectedReason != topic
        viewModel.selectedReason = topic
        binding.tvSelectedTopic.setText(topic.labelRes)
        styleSelectionText(binding.tvSelectedTopic, false)
        if (changed && topic != PriceUnit.BAD_ORDER_EXPERIENCE) {
            viewModel.requestType = null
            binding.tvSelectedReason.setText(R.string.contact_us_no_selection)
        }
        if (changed && topic == PriceUnit.CONSUMER_GENERAL_QUESTION && viewModel.entryData?.order == null) {
            viewModel.selectedOrder = null
            binding.orderContainer.removeAllViews()
        }
        closeSpinner()
        // The delivery filter depends on the topic.
        if (changed) filterOrders()
        updateViews()
    }

    /** The request type of an order problem was picked. */
    fun selectPickupType(type: PickupType) {
        viewModel.requestType = type
        binding.tvSelectedReason.setText(type.labelRes)
        styleSelectionText(binding.tvSelectedReason, false)
        closeSpinner()
        updateViews()
    }

    /** Shows [order] as the selected order card. */
    fun bindOrder(order: BriefOrder) {
        viewModel.selectedOrder = order
        binding.orderContainer.removeAllViews()
        binding.orderContainer.addView(ReceiptItemView(this, this).apply { bindOrder(order, false) })
        closeSpinner()
    }

    /** Shows or hides the order step (the form's handler shows it once orders are loaded). */
    fun setOrderStepVisible(visible: Boolean) {
        binding.orderStep.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun onTopicSelected(topic: PriceUnit) = selectPriceUnit(topic)

    /** Shows [topic] as the chosen one. */
    fun showTopic(topic: PriceUnit) {
        binding.tvSelectedTopic.setText(topic.labelRes)
        styleSelectionText(binding.tvSelectedTopic, false)
    }

    /** Locks the topic: it can't be changed any more. */
    fun fixTopic() {
        binding.tvSelectedTopic.isEnabled = false
    }

    fun onReasonSelected(reason: PickupType) = selectPickupType(reason)

    /** Shows [reason] as the chosen request type. */
    fun showReason(reason: PickupType) {
        binding.tvSelectedReason.setText(reason.labelRes)
        styleSelectionText(binding.tvSelectedReason, false)
    }

    /** Locks the request type unless [enabled]. */
    fun fixReason(enabled: Boolean) {
        binding.tvSelectedReason.isEnabled = enabled
    }

    /**
     * Locks the selected order: its picker is hidden. The form has no pickup date or time fields, so
     * there is nothing that [resetDate] and [resetTimes] would clear.
     */
    fun fixOrder(resetDate: Boolean, resetTimes: Boolean) {
        binding.tvSelectOrder.visibility = View.GONE
    }

    fun showSelectedOrder(order: BriefOrder) = bindOrder(order)

    fun refreshForm() = updateViews()

    /** Shows [textRes] in the helper box. */
    fun showHelperText(textRes: Int) {
        setHelperBoxDescription(textRes)
        showHelperBox()
    }

    /** The message went through: confirms it. */
    fun proceed() = showPopup(ContactUsPopupState.MESSAGE_SENT)

    /** Opens the picker of [type] titled [titleRes]; the order and reason pickers only once their lists exist. */
    fun showSpinner(titleRes: Int, type: SpinnerType) {
        when (type) {
            SpinnerType.TOPIC -> showSpinner(titleRes, ContactUsAdapter(this, this, arrayOf(NoSelection, *PriceUnit.values())))
            SpinnerType.ORDER -> adapter?.let { showSpinner(titleRes, it) }
            SpinnerType.REASON -> reasonAdapter?.let { showSpinner(titleRes, it) }
        }
    }

    /** Shows the steps the chosen topic needs and enables sending once the form is complete. */
    fun updateViews() {
        val topic = viewModel.selectedReason
        val isOrderProblem = topic == PriceUnit.BAD_ORDER_EXPERIENCE || topic == PriceUnit.DELIVERY_ISSUE
        binding.reasonStep.visibility = if (topic == PriceUnit.BAD_ORDER_EXPERIENCE) View.VISIBLE else View.GONE
        binding.orderStep.visibility =
            if (isOrderProblem && (orders.isNotEmpty() || viewModel.selectedOrder != null)) View.VISIBLE else View.GONE
        setSubmitEnabled(enabled = !viewModel.isSubmitting)
    }

    fun onMessageChanged(isEmpty: Boolean) {
        isMessageEmpty = isEmpty
        updateViews()
    }

    /** Enables sending only with a topic and a message; [enabled] false always disables it. */
    fun setSubmitEnabled(enabled: Boolean) {
        binding.btnSubmit.isEnabled = enabled && !viewModel.isSent && viewModel.selectedReason != null && !isMessageEmpty
    }

    fun setAddAttachmentEnabled(enabled: Boolean) {
        binding.btnAddAttachment.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun updateAddButton(enabled: Boolean) = setAddAttachmentEnabled(enabled)

    fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    /** The screen's primary button: sends the form (a first attempt, not a retry). */
    fun onPrimaryAction() = submit(isRetry = false)

    /** Sends the form; [isRetry] marks a send after an earlier attempt failed. */
    fun submit(isRetry: Boolean) {
        if (viewModel.isSubmitting && !isRetry) return
        setSubmitEnabled(enabled = false)
        val message = binding.etMessage.text.toString().trim()
        if (viewModel.entryData?.channelType == ChannelType.BUSINESS) {
            // The business form goes to business support, the topic as its subject.
            showLoading()
            viewModel.viewModelScope.launch {
                viewModel.sendBusinessSupport(getString(viewModel.selectedReason!!.labelRes), message)
            }
        } else {
            viewModel.submit(message)
        }
    }

    /**
     * A request about an order that already has one waiting asks whether to send it anyway; a
     * cancelled order says so; otherwise the sent message or the automatic refund is confirmed.
     */
    fun handleSupportResponse(response: ConsumerSupportResponse) {
        hideLoading()
        val requestId = response.supportRequestId
        when {
            response.state == "AUTO_REFUND_EXISTING_REQUESTS_FOR_RECEIPT_WAIT" && requestId != null -> {
                ConfirmPopup(this).apply {
                    setTitleRes(R.string.contact_us_duplicate_message_title)
                    setDescriptionRes(R.string.contact_us_duplicate_message_description)
                    setPositiveTextRes(R.string.contact_us_duplicate_message_positive_btn)
                    positiveAction = { app.ui.dispatch.TaskRunner(this@ContactUsActivity, 2, requestId).invoke() }
                    setNegativeTextRes(R.string.contact_us_duplicate_message_negative_btn)
                    negativeAction = { app.contactus.ContactUsThunk(this@ContactUsActivity, 3).invoke() }
                }.show()
            }
            response.state == "ORDER_CANCELLED" -> {
                // Closing the popup cancels the order (ContactUsRunnable kind 1), then the next step.
                confirmPopup.value.onDismiss = ContactUsRunnable(this, 1)
                confirmPopup.value.showForState(ContactUsPopupState.CANCELLED)
            }
            else -> {
                viewModel.isSent = true
                val options = response.refundOptions.orEmpty()
                val refund = RefundType.values().firstOrNull { it.name in options }
                showPopup(
                    when (refund) {
                        RefundType.RESERVATION_LIFTED -> ContactUsPopupState.AUTO_REFUND_CONFIRMATION_1
                        RefundType.MONEY_RETURNED -> ContactUsPopupState.AUTO_REFUND_CONFIRMATION_2
                        RefundType.VOUCHER_REINSTATED -> ContactUsPopupState.AUTO_REFUND_CONFIRMATION_3
                        null -> ContactUsPopupState.MESSAGE_SENT
                    },
                )
                // The refund shown is the one taken: its button sends that choice, and the answer's popup follows.
                if (refund != null && requestId != null) {
                    confirmPopup.value.onDismiss = Runnable {
                        viewModel.loadingState.value = true
                        viewModel.viewModelScope.launch {
                            viewModel.submitRefundChoice(ConsumerRefundChoiceRequest(requestId, refund.name))
                        }
                    }
                }
            }
        }
    }

    /** Shows the outcome popup; closing it ends the screen with RESULT_OK. */
    fun showPopup(state: ContactUsPopupState) {
        hideLoading()
        confirmPopup.value.onDismiss = Runnable {
            setResult(RESULT_OK)
            onBackPressedDispatcher.onBackPressed()
        }
        confirmPopup.value.showForState(state)
    }
}
