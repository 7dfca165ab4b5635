/*
 * Base activity that inflates a view binding and decides whether the app runs ad-free, using
 * Google Play Billing first and the UMP consent flow as a fallback. Whichever path ends calls the
 * subclass's completion callback. The connectivity receiver is registered between onStart and
 * onStop and starts the check: it connects the billing client, then either marks the app ad-free
 * or requests consent info. Purchase-flow results and purchase queries both go through
 * handlePurchases, which acknowledges new purchases and writes the ad-free flags to AppPref. The
 * class also caches server ad data in a file, offers an app-open ad on resume when a static flag
 * is set, and wraps screen navigation with transitions and interstitials.
 */
package app.billing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.privitra.moodcheck.application.BaseApplication
import com.privitra.moodcheck.datalayers.retrofit.ApiInterface
import com.privitra.moodcheck.datalayers.retrofit.RetrofitProvider
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded
import com.common.module.model.AdDataResponse
import com.common.module.storage.AppPref
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.GsonBuilder
import com.module.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.viewbinding.ViewBinding
import app.callbacks.CompleteCallback
import app.dialog.AdHelper
import app.dialog.AppOpenAdManager
import app.dialog.ToolbarHelper
import app.dialog.StorageUtilsKt.deleteDataFile
import app.dialog.StorageUtilsKt.writeDataFile

/**
 * Subclasses pass a factory, such as a generated binding's inflate function, which onCreate calls
 * once. The activity is its own PurchasesUpdatedListener and PurchasesResponseListener, so
 * purchase-flow results and purchase queries come back to its overrides below.
 */
abstract class BillingBaseActivity<B : ViewBinding>(
    private val bindingFactory: (LayoutInflater) -> B
) : AppCompatActivity(), PurchasesUpdatedListener, PurchasesResponseListener {

    /*----------------------------------------------------------
     * 0.  Globals & helpers
     *---------------------------------------------------------*/
    companion object {
        /** When set, an app-open ad is offered on the next [onResume] */
        private var adCheckPending = false
        /**
         * The flag lives in the companion, so it is shared by every instance of every subclass.
         * onResume clears it on the first resume that sees it, so each set yields at most one
         * app-open ad offer.
         */
        fun setAdCheckPending(value: Boolean) {
            adCheckPending = value
        }
    }

    /** Activity-wide Toast instance (prevents duplicates) */
    private var toast: Toast? = null
    private fun dismissToast() { toast?.cancel() }
    /**
     * The current toast is always cancelled first, and a new one appears only when show is true. A
     * call with the default show=false therefore just hides any visible toast. The x and y offsets
     * are zero, so gravity alone places the toast.
     */
    fun showToast(message: String,show:Boolean=false, duration: Int = Toast.LENGTH_LONG, gravity: Int = Gravity.CENTER) {
        dismissToast()
        if (show) {
            toast = Toast.makeText(this, message, duration).apply {
                setGravity(gravity, 0, 0)
                show()
            }
        }
    }
    /** View binding instance (set in [onCreate]) */
    lateinit var binding: B

    /* Runtime permissions requested by [requestRuntimePermissions] */
    var permissions: Array<String> = arrayOf()
        private set
    /**
     * Permission results come back to onRequestPermissionsResult with this request code.
     */
    val permissionRequestCode = 1210
    /** Notified once the billing / consent checks are done */
    protected abstract fun getCompletionListener(): CompleteCallback?
    open fun completeOnUiThread() {
        runOnUiThread {
            getCompletionListener()?.onComplete()
        }
    }

    fun requestRuntimePermissions() {
        ActivityCompat.requestPermissions(this, permissions, permissionRequestCode)
    }

    /*----------------------------------------------------------
     * 1.  Google Play Billing
     *---------------------------------------------------------*/
    private lateinit var billingClient: BillingClient

    /** Acknowledgement callback for new purchases */
    private val purchaseAckListener =
        AcknowledgePurchaseResponseListener { result ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // This runs only after the acknowledgement returns OK. It applies the same ad-free
                // state as the already-acknowledged branch in handlePurchases and also clears the
                // pending flag.
                AppPref.instance.setValue("EEA_USER",false)
                AdHelper.setCanRequestAds(false)
                AppPref.instance.setValue("REMOVE_ADS_KEY", true)
                ToolbarHelper.removeAds()
                AppPref.instance.setValue("IS_PURCHASE_PENDING",false)

                completeOnUiThread()
            }
        }

    /** Creates the billing client and queries existing purchases once connected */
    fun initBillingClient() {
        // Each call builds a new client and replaces any earlier one. enablePendingPurchases lets
        // purchases in the PENDING state be delivered, so handlePurchases can record them.
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            // Disconnection is ignored here. queryAdFreeProductDetails and the connectivity
            // receiver start a new connection when they find the client not ready.
            override fun onBillingServiceDisconnected() {}

            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryPurchases()           // result arrives in onQueryPurchasesResponse
                }
            }
        })
    }

    /** Queries the ad-free product (connecting first if needed) and launches its purchase flow */
    fun queryAdFreeProductDetails() {
        // The client is created lazily with the same listener setup, so this method works even if
        // initBillingClient never ran.
        if (!::billingClient.isInitialized) {
            billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        }
        if (billingClient.isReady) {
            val query = QueryProductDetailsParams.newBuilder()
            query.setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("ad_free")
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            )
            billingClient.queryProductDetailsAsync(
                query.build()
            ) { result, list ->
                onProductDetailsResponse(result, list)
            }
        } else {
            // When the client is not ready, this connects and re-enters the method on success, so
            // the product query runs once connected. A failed setup does nothing further: no
            // purchase flow starts and no completion is signalled.
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {}
                override fun onBillingSetupFinished(result: BillingResult) {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        queryAdFreeProductDetails()
                    }
                }
            })
        }
    }

    private fun onProductDetailsResponse(
        result: BillingResult,
        list: List<ProductDetails>
    ) {
        // Only a product whose id is ad_free starts a flow. A non-OK result or an empty list
        // starts nothing.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            for (details in list) {
                if ("ad_free" == details.productId) {
                    launchPurchaseFlow(details)
                }
            }
        }
    }

    private fun launchPurchaseFlow(details: ProductDetails) {
        val pdps = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details).build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(pdps)
            .build()

        // The outcome of the flow is not returned here; it arrives later in onPurchasesUpdated.
        billingClient.launchBillingFlow(this, billingFlowParams)
    }

    /**
     * The client must already be built and connected before this is called. This activity is
     * passed as the response listener, so results go to onQueryPurchasesResponse and then to
     * handlePurchases.
     */
    open fun queryPurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build(),
            this
        )
    }

    /** Result of [queryPurchases] */
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: List<@JvmSuppressWildcards Purchase>) {
        // The result code is not checked. An empty list changes no prefs and signals no
        // completion.
        handlePurchases(purchases)
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<@JvmSuppressWildcards Purchase>?) {
        // Example: the user already owns ad_free and buys again, so ITEM_ALREADY_OWNED triggers a
        // query whose result is applied through handlePurchases. A cancelled flow or an error
        // falls to the else branch, so the screen is still notified.
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases?.let { handlePurchases(it) }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> queryPurchases()
            else -> completeOnUiThread()          // any other result -> notify completion
        }
    }

    private fun handlePurchases(purchases: List<Purchase>) {
        for (p in purchases) {
            // The states follow Purchase.PurchaseState: 1 is PURCHASED, 0 is UNSPECIFIED_STATE and
            // 2 is PENDING. An unacknowledged purchase changes no prefs yet; purchaseAckListener
            // applies the ad-free state only after an OK response.
            if (p.products.contains("ad_free") && p.purchaseState == 1) {
                if (!p.isAcknowledged) {
                    val ack = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(p.purchaseToken).build()
                    billingClient.acknowledgePurchase(ack, purchaseAckListener)
                } else {
                    // An already-acknowledged purchase is applied at once: EEA_USER is cleared, ad
                    // requests are disabled, the ad-free flag is set and toolbar ads are removed.
                    AppPref.instance.setValue("EEA_USER",false)
                    AdHelper.setCanRequestAds(false)
                    AppPref.instance.setValue("REMOVE_ADS_KEY", true)
                    ToolbarHelper.removeAds()
                    completeOnUiThread()
                }
            } else if (p.products.contains("ad_free") && p.purchaseState == 0) {
                // The unspecified state clears both the ad-free and pending flags. Purchases of
                // other products fall through every branch and are ignored.
                AppPref.instance.setValue("REMOVE_ADS_KEY", false)
                AppPref.instance.setValue("IS_PURCHASE_PENDING", false)
            }else if (p.products.contains("ad_free") && p.purchaseState == 2){
                // A pending purchase sets only the pending flag and signals no completion. The
                // ad-free state waits until a later update or query reports it as PURCHASED.
                AppPref.instance.setValue("IS_PURCHASE_PENDING", true)
            }
        }
    }

    /*----------------------------------------------------------
     * 2.  Google UMP (EU consent)
     *---------------------------------------------------------*/
    private fun requestConsentInfo() {
        // Consent is requested only when the IS_FROM_PLAY_STORE pref is true; otherwise the screen
        // completes at once.
        val fromPlayStore =
            AppPref.instance.sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)

        if (fromPlayStore) {
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false).build()

            val consentInfo = UserMessagingPlatform.getConsentInformation(this)

            // On success the form is shown only if required. On failure, onConsentInfoFailed
            // completes without changing any prefs.
            consentInfo.requestConsentInfoUpdate(
                this,
                params,
                { showConsentFormIfRequired(consentInfo) },
                ::onConsentInfoFailed
            )
        } else {
            completeOnUiThread()
        }
    }

    private fun showConsentFormIfRequired(consentInfo: ConsentInformation) {
        // The callback fires after the form is dismissed, or right away when no form is needed. On
        // a load or show failure, error is non-null.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            this
        ) { error ->
            onConsentFormDismissed(consentInfo, error)
        }
    }

    private fun onConsentFormDismissed(
        consentInfo: ConsentInformation,
        error: FormError?
    ) {
        // The error is ignored, and state is read from consentInfo either way. EEA_USER becomes
        // true for every status other than NOT_REQUIRED, including UNKNOWN and OBTAINED.
        AppPref.instance.setValue(
            "EEA_USER",
            consentInfo.consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED
        )
        AdHelper.setCanRequestAds(consentInfo.canRequestAds())
        completeOnUiThread()
    }

    private fun onConsentInfoFailed(error: FormError?) {
        completeOnUiThread()
    }

    /** Loads the consent form and shows it, then notifies completion */
    open fun loadAndShowConsentForm() {
        // Unlike showConsentFormIfRequired, this loads the form whether or not consent is
        // required. A load failure just completes.
        UserMessagingPlatform.loadConsentForm(
            this,
            { consentForm -> showConsentForm(consentForm) },
            { completeOnUiThread() }
        )
    }

    private fun showConsentForm(consentForm: ConsentForm) {
        consentForm.show(this) {
            // After dismissal, consent information is read again so the ad permission matches the
            // user's new choice.
            AdHelper.setCanRequestAds(UserMessagingPlatform.getConsentInformation(this).canRequestAds())
            completeOnUiThread()
        }
    }

    /*----------------------------------------------------------
     * 3.  Remote ad server
     *---------------------------------------------------------*/
    fun loadServerAds(listener: OnAdLoaded?) {
        // With no connection, the method returns without calling the listener, so the caller hears
        // nothing.
        if (!ToolbarHelper.isConnected(this)) return

        val apiService =
            RetrofitProvider.createAdService(ApiInterface::class.java)

        // If the service is null, no call is enqueued and the listener is never notified.
        val call = apiService?.getServerAdsUsingAppKey("YOUR_APP_KEY")
        call?.enqueue(object : Callback<AdDataResponse?> {
            override fun onFailure(call: Call<AdDataResponse?>, t: Throwable) {
                listener?.adLoad(false)
            }

            override fun onResponse(
                call: Call<AdDataResponse?>,
                response: Response<AdDataResponse?>
            ) {
                // A null body, null data, isError, a missing adsOfThisCategory or any exception
                // all end in adLoad(false). For example, an empty data list makes listAds[0]
                // throw; the catch prints the error and control falls through to the final
                // adLoad(false).
                response.body()?.let { body ->
                    try {
                        body.data?.let { listAds ->
                            if (!body.isError) {
                                val ads = listAds[0]

                                val ofThisCategory = ads.adsOfThisCategory

                                // isStatusChanged is true whenever the response carries any
                                // changeStatus value.
                                AppPref.instance.setValue("isStatusChanged", body.changeStatus != null)

                                if (ofThisCategory != null) {
                                    // The old file is deleted before writing, so it holds only the
                                    // latest full response body serialized by Gson.
                                    deleteDataFile(this@BillingBaseActivity)
                                    val jsonString = GsonBuilder().create().toJson(body)
                                    writeDataFile(this@BillingBaseActivity, jsonString)
                                    listener?.adLoad(true) ?: return
                                    return
                                }
                                listener?.adLoad(false)
                            } else {
                                listener?.adLoad(false)
                            }
                            return
                        }
                        listener?.adLoad(false)
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                listener?.adLoad(false)
            }
        })
    }

    /*----------------------------------------------------------
     * 4.  Ad-free check on connectivity change
     *---------------------------------------------------------*/
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The receiver acts only when the ad-free flag is false and ads cannot be requested.
            // If the client is already ready, nothing happens.
            val adFree = AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            val hasAds = AdHelper.canRequestAds()
            if (!adFree && !hasAds) {
                if (!::billingClient.isInitialized) {
                    billingClient = BillingClient.newBuilder(this@BillingBaseActivity)
                        .setListener(this@BillingBaseActivity)
                        .enablePendingPurchases()
                        .build()
                }
                if (!billingClient.isReady) {
                    billingClient.startConnection(object : BillingClientStateListener {
                        override fun onBillingServiceDisconnected() {}
                        // Successful setup leads to checkAdFreePurchase. Failed setup goes
                        // straight to the consent flow.
                        override fun onBillingSetupFinished(result: BillingResult) {
                            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                                checkAdFreePurchase()
                            } else {
                                // No billing (e.g. no Play Store): the app stays with ads; consent still completes the screen.
                                requestConsentInfo()
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * This listener bypasses handlePurchases. Only a PURCHASED ad_free purchase counts; it is not
     * acknowledged here, and the pending flag is untouched. The first match completes and returns.
     * The result code is ignored, so an error with an empty list goes on to the consent flow.
     */
    private fun checkAdFreePurchase() {
        if (billingClient.isReady) {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build(),
                object : PurchasesResponseListener {
                    override fun onQueryPurchasesResponse(
                        result: BillingResult,
                        purchases: List<Purchase>
                    ) {
                        for (p in purchases) {
                            if (p.products.contains("ad_free") && p.purchaseState == 1) {
                                AdHelper.setCanRequestAds(false)
                                AppPref.instance.setValue("REMOVE_ADS_KEY", true)
                                ToolbarHelper.removeAds()
                                completeOnUiThread()
                                return
                            }
                        }
                        requestConsentInfo()
                    }
                }
            )
        } else {
            // A client that is not ready skips both the purchase check and consent, and just
            // completes.
            completeOnUiThread()
        }
    }

    /*----------------------------------------------------------
     * 5.  Navigation & misc. utils
     *---------------------------------------------------------*/
    @JvmOverloads
    fun navigateToDifferentScreen(
        nextScreenIntent: Intent,
        view: View? = null,
        sharedElementName: String = "",
        withAnimation: Boolean = true,
        finish: Boolean = false,
        showAd: Boolean = false,
        animationStart: Int = R.anim.enter_from_right,
        animationEnd: Int = com.privitra.moodcheck.R.anim.exit_to_left
    ) {
        // With a shared view, a scene transition is used and withAnimation and showAd are ignored.
        // Without one, the start is followed by the custom transition, an optional interstitial
        // and an optional finish. Exceptions such as ActivityNotFoundException are printed and
        // swallowed.
        try {
            view?.let {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    it,
                    sharedElementName
                )
                startActivity(nextScreenIntent, options.toBundle())
                if (finish) finish()
            } ?: run {
                startActivity(nextScreenIntent)
                if (withAnimation) overridePendingTransition(animationStart, animationEnd)
                if (showAd) AdHelper.showInterstitialAd(this)
                if (finish) finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*----------------------------------------------------------
     * 6.  Broadcast receiver registration
     *---------------------------------------------------------*/
    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps the receiver active only while
        // the activity is visible. The two calls must stay paired.
        registerConnectivityReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(connectivityReceiver)
    }

    private fun registerConnectivityReceiver() = registerReceiver(
        connectivityReceiver, IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        }
    )

    /*----------------------------------------------------------
     * 7.  Lifecycle
     *---------------------------------------------------------*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned here, so subclasses must call super.onCreate before touching it.
        binding = bindingFactory(layoutInflater)
        setContentView(binding.root)
    }

    /** Offers an app-open ad once after [setAdCheckPending] was set */
    override fun onResume() {
        super.onResume()
        // The flag is cleared before the ad is shown, so only one resume consumes it. If
        // getInstance returns null, nothing is shown.
        if (adCheckPending) {
            adCheckPending = false
            AppOpenAdManager.getInstance(BaseApplication.getInstance())?.apply {
                val fromPlayStore =
                    AppPref.instance.sharedPreferences.getBoolean(
                        "IS_FROM_PLAY_STORE",
                        false
                    )
                val adFree =
                    AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
                // This is true only when the app is not ad-free and consent allows ad requests.
                val showNonPersonalizedAd =
                    !adFree && AdHelper.canRequestAds()

                showAdIfAvailable(fromPlayStore, true, showNonPersonalizedAd)
            }
        }
    }
}
