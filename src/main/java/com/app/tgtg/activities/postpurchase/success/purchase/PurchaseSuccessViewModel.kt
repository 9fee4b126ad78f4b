/*
 * Runs the purchase-success screen's share buttons. A tap raises the loading and share-started
 * flags, then does one of three things: opens the Facebook share dialog for the saved sharing URL,
 * posts a share intent built by the sharing service, or starts a background job on the IO
 * dispatcher. The screen must attach sharingService, plus callbackManager for Facebook, before a
 * tap does anything. Intents from the story path and the WhatsApp path meet in one LiveData,
 * showProgress, which the screen opens. A successful Facebook share posts dismissData.
 */
package com.app.tgtg.activities.postpurchase.success.purchase

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import sdkinternal.CallbackManager

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer

import contracts.IntentResultContract

import app.data2.UserRepository

import dialog.AppCall
import dialog.DefaultCallbackManager
import dialog.DialogModeHandler
import dialog.DialogResultCallback

import dialogutil.DialogPresenter

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.navigation3.SingleEventLiveData

import purchasesuccess.FetchPurchaseDetails

import sharecontent.Hashtag
import sharecontent.HashtagBuilder
import sharecontent.LinkContent
import sharecontent.LinkContentBuilder

import sharewidget.ShareDialog
import sharewidget.ShareModeHandler

import sharing.ShareExternalResult
import sharing.ShareTarget
import sharing.SharingService

import shareutil.ShareResultCallback

class PurchaseSuccessViewModel(
    val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
) : ViewModel() {
    /**
     * The screen reads this as errorEvent and refreshingEvent. It is set to true at the start of
     * every handled tap.
     */
    val progressData = SingleEventLiveData<Boolean>()
    /**
     * Fed only by the WhatsApp branch; showProgress forwards the intent of each result.
     */
    val sharingResultData = SingleEventLiveData<ShareExternalResult>()
    /**
     * Written only by trackPurchaseSuccess, on the main thread; showProgress forwards it
     * unchanged.
     */
    val shareEvent = SingleEventLiveData<Intent>()
    /**
     * The screen reads this as successEvent and loadingEvent; the Twitter branch also reads it
     * back before starting its job.
     */
    val loadingData = SingleEventLiveData<Boolean>()
    /**
     * Posted only from the success callback that the Facebook branch registers with the callback
     * manager.
     */
    val dismissData = SingleEventLiveData<Unit>()
    /**
     * The Facebook branch needs this to be a DefaultCallbackManager and throws FacebookException
     * for any other type. While it is null, a Facebook tap only sets the two flags.
     */
    var callbackManager: CallbackManager? = null
    /**
     * While this is null, onSharingClick returns at once. The Facebook branch also casts its
     * context to Activity.
     */
    var sharingService: SharingService? = null

    /** The user repository, as the success screen reads its settings from it. */
    val repository: UserRepository
        get() = userRepository

    /**
     * The share intent to open in a chooser, the story share's or a share button's result; the screen
     * observes it under this name.
     */
    val showProgress: androidx.lifecycle.LiveData<Intent> = androidx.lifecycle.MediatorLiveData<Intent>().apply {
        // Both sources feed one LiveData, so the screen sees whichever intent was emitted last.
        addSource(shareEvent) { value = it }
        addSource(sharingResultData) { value = it.intent }
    }

    /** True while a share is being set up: the screen shows its loading overlay meanwhile. */
    val errorEvent: SingleEventLiveData<Boolean>
        get() = progressData

    /** Set once a share was started: the screen then swaps "not now" for "continue". */
    val successEvent: SingleEventLiveData<Boolean>
        get() = loadingData

    /** The share-started flag, as the share sheet's targets set it. */
    val loadingEvent: SingleEventLiveData<Boolean>
        get() = loadingData

    /** The loading flag, as the share sheet's targets set it. */
    val refreshingEvent: SingleEventLiveData<Boolean>
        get() = progressData

    /** A tap on one of the share buttons. */
    fun onSharingButtonClicked(tag: ShareTarget) = onSharingClick(tag)

    /**
     * The story target of the share sheet: the share image goes to the story screen of the app
     * the sheet listed. Throws if no sharing service is attached.
     */
    suspend fun trackPurchaseSuccess() {
        // The URI is resolved before the thread switch, so only the LiveData write runs on Main.
        val imageUri = sharingService!!.imageUriFor(com.app.tgtg.R.drawable.gfx_meals_save_share_small)
        // shareEvent is assigned through value, which needs the main thread.
        withContext(Dispatchers.Main) {
            // setPackage limits resolution to that one app, and the read-URI grant lets it open
            // the image behind EXTRA_STREAM.
            shareEvent.value = Intent("com.instagram.share.ADD_TO_STORY").apply {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, imageUri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setPackage("com.instagram.android")
            }
        }
    }

    fun onSharingClick(tag: ShareTarget) {
        // Without a service, even the flags stay untouched.
        if (sharingService == null) {
            return
        }
        // Both flags are raised for every target, including targets the when below ignores.
        progressData.value = true
        loadingData.value = true
        when (tag) {
            ShareTarget.FACEBOOK -> {
                if (callbackManager != null) {
                    // The link comes from the saved-state key SHARING_URL; a missing or empty URL
                    // skips the Facebook share.
                    val sharingUrl: String? = savedStateHandle.get<String>("SHARING_URL")
                    if (!sharingUrl.isNullOrEmpty() && callbackManager != null) {
                        val service = sharingService
                        if (service != null) {
                            val storyUrl = savedStateHandle.get<String>("SHARING_URL")!!
                            val manager = callbackManager!!
                            val onShared: () -> Unit = { dismissData.value = Unit }

                            // Builds the link content with its hashtag
                            val contentBuilder = LinkContentBuilder()
                            contentBuilder.contentUrl = Uri.parse(storyUrl)
                            val hashtagBuilder = HashtagBuilder(null)
                            hashtagBuilder.hashtag = "#ExampleApp"
                            contentBuilder.shareHashtag = Hashtag(hashtagBuilder)
                            val content = LinkContent(contentBuilder)

                            // Throws ClassCastException if the service's context is not an
                            // Activity.
                            val activity = service.context as Activity
                            val shareDialog = ShareDialog(activity)
                            // The mode handlers are filled from the dialog's ordered list the
                            // first time they are needed.
                            if (shareDialog.modeHandlers == null) {
                                shareDialog.modeHandlers = shareDialog.orderedModeHandlers
                            }
                            val handlers = shareDialog.modeHandlers as List<DialogModeHandler>

                            // Uses the first mode handler that can show the content
                            var appCall: AppCall? = null
                            // Handlers are tried in list order, and the first whose canShow
                            // accepts the content builds the call. If that handler throws
                            // FacebookException, the call becomes one set up to report that
                            // validation error.
                            for (handler in handlers) {
                                if (!(handler as ShareModeHandler).canShow(content)) {
                                    continue
                                }
                                appCall = try {
                                    handler.createAppCall(content)
                                } catch (e: FacebookException) {
                                    val failedCall = shareDialog.createBaseAppCall()
                                    DialogPresenter.setupForValidationError(failedCall, e)
                                    failedCall
                                }
                                break
                            }
                            // If no handler can show the content, a base call carries an error
                            // instead, so a call always exists for the launch below.
                            val call: AppCall = appCall ?: shareDialog.createBaseAppCall().also {
                                DialogPresenter.setupForValidationError(
                                    it,
                                    FacebookException("Unable to show the provided content via the web or the installed version of the Facebook app. Some dialogs are only supported starting API 14.")
                                )
                            }

                            val hostActivity = shareDialog.activity
                            val pendingRegistry = AppCall.pendingRegistry
                            val requestCode = call.requestCode
                            // A host with an activity-result registry gets a launcher registered
                            // under a key built from the request code. Any other activity falls
                            // back to startActivityForResult with the same code.
                            if (hostActivity is ActivityResultRegistryOwner) {
                                val registry = hostActivity.activityResultRegistry
                                val dialogCallbackManager = shareDialog.callbackManager
                                val intent = call.requestIntent
                                if (intent != null) {
                                    // The Ref goes to the callback before the launcher exists and
                                    // is filled right after register, so the callback can still
                                    // reach the launcher.
                                    val launcherRef = Ref.ObjectRef<ActivityResultLauncher<Intent>>()
                                    val launcher = registry.register(
                                        "facebook-dialog-request-$requestCode",
                                        IntentResultContract(3),
                                        DialogResultCallback(dialogCallbackManager, requestCode, launcherRef)
                                    )
                                    launcherRef.element = launcher
                                    launcher.launch(intent)
                                    pendingRegistry.G(call)
                                }
                                pendingRegistry.G(call)
                            } else if (hostActivity != null) {
                                hostActivity.startActivityForResult(call.requestIntent, requestCode)
                                pendingRegistry.G(call)
                            }

                            // Only success has an effect, posting dismissData; cancel and error
                            // are ignored.
                            val sharingCallback = object : FacebookCallback<Sharer.Result> {
                                override fun onSuccess(result: Sharer.Result) {
                                    onShared()
                                }

                                override fun onCancel() {}

                                override fun onError(error: FacebookException) {}
                            }
                            // Only a DefaultCallbackManager has the callbacks map used below; the
                            // smart cast after this check depends on it.
                            if (manager !is DefaultCallbackManager) {
                                throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
                            }
                            // The dialog keeps its first callback manager. A different one only
                            // logs a warning, and the result callback is still stored in the
                            // manager passed here.
                            val registeredManager = shareDialog.callbackManager
                            if (registeredManager == null) {
                                shareDialog.callbackManager = manager
                            } else if (registeredManager !== manager) {
                                Log.w(
                                    "FacebookDialog",
                                    "You're registering a callback on a Facebook dialog with two different callback managers. It's almost wrong and may cause unexpected results. Only the first callback manager will be used for handling activity result with androidx."
                                )
                            }
                            val dialogRequestCode = shareDialog.requestCode
                            val resultCallback = ShareResultCallback(dialogRequestCode, sharingCallback)
                            // The entry is keyed by the dialog's request code, so the manager
                            // routes that activity result to sharingCallback.
                            manager.callbacks.put(dialogRequestCode, resultCallback)
                            return
                        }
                    }
                }
            }
            ShareTarget.WHATS_APP -> {
                val sharingUrl: String? = savedStateHandle.get<String>("SHARING_URL")
                if (!sharingUrl.isNullOrEmpty()) {
                    // The service builds the result from the URL, and showProgress hands its
                    // intent to the screen.
                    sharingResultData.value = sharingService!!.createResult(
                        savedStateHandle.get<String>("SHARING_URL")!!,
                        null
                    )
                }
            }
            ShareTarget.TWITTER -> {
                // Makes sure the share-started flag is true before the job starts; both null and
                // false become true.
                val isLoading = loadingData.value
                if (isLoading != null) {
                    if (!isLoading) {
                        loadingData.value = true
                    }
                } else {
                    loadingData.value = true
                }
                // The job runs on the IO dispatcher inside viewModelScope, so clearing the
                // ViewModel cancels it. The job receives this ViewModel.
                viewModelScope.launch(Dispatchers.IO, block = FetchPurchaseDetails(this, null))
            }
            else -> {}
        }
    }
}
