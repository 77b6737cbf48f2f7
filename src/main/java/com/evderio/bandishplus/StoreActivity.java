/*
 * Shows the store screen for one premium in-app product and drives the Play Billing purchase of
 * it. onCreate builds the feature list and a BillingManager, and registers this activity as all
 * four of its listeners. Setup completion queries product details. The details set the buy
 * button's label and tag and then trigger a purchase query. Purchase updates and results go
 * through handlePurchase, which updates the button and saves the premium flag. onPremium reads the
 * ProductDetails stored as the button's tag, launches the purchase screen, and reports failures
 * back through onPurchaseResult with code 2.
 */
package com.evderio.bandishplus;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.evderio.bandishplus.model.MenuEntry;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.BillingResult;
import billing.BillingResultRunnable;
import billing.BuyIntentTask;
import billing.ExtendedBuyIntentTask;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import app.billing.ProductTask;
import com.android.billingclient.api.BillingFlowParams;
import app.billing.DispatchTask;

import app.listeners.PremiumClickListener;

import com.mikepenz.iconics.IconicsDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import base.ActivityContext;

import billingutil.BillingLogger;
import billingutil.ImmutableList;

import app.sound.BillingManager;
import app.sound.ProductDetailsCallback;

import ui.adapter.ImageListAdapter;

import androidx.core.content.ContextCompat;

/**
 * Serves as setup, product, purchase-update and purchase listener of its own BillingManager, so
 * store state after onCreate changes through these callbacks and onPremium.
 */
public class StoreActivity extends ActivityContext implements BillingManager.SetupListener, BillingManager.ProductListener, BillingManager.PurchaseUpdateListener, BillingManager.PurchaseListener {
   /**
    * The label shows the price, "Buy Now", "Pending" or "Purchased"; its tag carries the
    * ProductDetails that onPremium casts and uses.
    */
   public Button buyButton;
   /**
    * Created in onCreate and released in onDestroy before the superclass teardown.
    */
   public BillingManager billingManager;
   /**
    * Empty until product details arrive, then describes the one-time payment or the linked
    * purchase.
    */
   public TextView statusText;
   /**
    * Set to true by onProductDetails on any response code other than 2; until then onPremium
    * ignores clicks.
    */
   public boolean productsLoaded;
   /**
    * True when handlePurchase sees purchase state 1 for the premium product; it blocks further
    * purchase attempts and is written to shared preferences.
    */
   public boolean isPremium;

   @Override
   public final int getLayoutId() {
      return R.layout.activity_store;
   }

   @Override
   public final String getTitleText() {
      return "Store";
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Builds a 100dp crown icon tinted with the premium color for the header image.
      ImageView imagePremium = (ImageView)this.findViewById(R.id.image_premium);
      IconicsDrawable crownIcon = new IconicsDrawable(this.context);
      crownIcon.icon(FontAwesome.Icon.faw_crown);
      // The color is resolved through the drawable's own context rather than the activity.
      crownIcon.color(ContextCompat.getColor(crownIcon.context, R.color.color_premium));
      crownIcon.sizeDp(100);
      imagePremium.setImageDrawable(crownIcon);
      this.buyButton = (Button)this.findViewById(R.id.btn_buy);
      this.statusText = (TextView)this.findViewById(R.id.txt_status);
      // Cleared so no status shows before the billing callbacks fill it in.
      this.statusText.setText("");
      this.buyButton.setOnClickListener(new PremiumClickListener(this));
      // Five feature rows, each pairing a title string resource with a description resource,
      // listed in resource order.
      ArrayList menuItems = new ArrayList();
      menuItems.add(new MenuEntry(this.getString(R.string.store_title_1), this.getString(R.string.store_feature_1)));
      menuItems.add(new MenuEntry(this.getString(R.string.store_title_2), this.getString(R.string.store_feature_2)));
      menuItems.add(new MenuEntry(this.getString(R.string.store_title_3), this.getString(R.string.store_feature_3)));
      menuItems.add(new MenuEntry(this.getString(R.string.store_title_4), this.getString(R.string.store_feature_4)));
      menuItems.add(new MenuEntry(this.getString(R.string.store_title_5), this.getString(R.string.store_feature_5)));
      RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.store_list);
      LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setItemAnimator(new DefaultItemAnimator());
      ImageListAdapter listAdapter = new ImageListAdapter(this.context, menuItems);
      recyclerView.setAdapter(listAdapter);
      // The single product id to query; onProductDetails, handlePurchase and onPurchaseResult
      // compare against the same literal, so every copy must change together.
      ArrayList productIds = new ArrayList();
      productIds.add("com.evderio.bandishplus.premiumpack");
      // The listeners are assigned as fields after construction, all pointing at this activity.
      this.billingManager = new BillingManager(this, productIds);
      BillingManager manager = this.billingManager;
      manager.setupListener = this;
      manager.productListener = this;
      manager.purchaseUpdateListener = this;
      manager.purchaseListener = this;
      // Progress stays visible until onBillingSetupFinished hides it.
      this.showProgress();
      this.logEvent("page_opened", "store");
   }

   // Queries the details of the configured in-app products once billing is set up.
   @Override
   public final void onBillingSetupFinished(int responseCode) {
      // Hides the progress shown in onCreate before the setup result is examined.
      this.hideProgress();
      // A code of 2 is treated as setup failure and only shows a message; any other code goes on
      // to query products.
      if (responseCode == 2) {
         this.showMessage("Store setup failed. Please try again later.");
      } else {
         BillingManager manager = this.billingManager;
         // The progress call goes through the manager's product listener cast to StoreActivity;
         // with the wiring in onCreate that is this activity.
         BillingManager.ProductListener productListener = manager.productListener;
         if (productListener != null) {
            ((StoreActivity)productListener).showProgress();
         }

         // Each configured id becomes an "inapp" product query entry; for the single premium id
         // this yields a one-element list.
         ArrayList products = new ArrayList();
         for (String productId : manager.productIds) {
            QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
            productBuilder.productId = productId;
            productBuilder.productType = "inapp";
            // A null id is rejected only after its builder has been filled, so the exception stops
            // the whole query before anything is sent.
            if (productId == null) {
               throw new IllegalArgumentException("Product id must be provided.");
            }
            products.add(new QueryProductDetailsParams.Product(productBuilder));
         }

         QueryProductDetailsParams.Builder queryBuilder = new QueryProductDetailsParams.Builder();
         // An empty id list is rejected because there would be nothing to query.
         if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
         }

         // Collects distinct product types while ignoring "play_pass_subs"; with every entry typed
         // "inapp" the set has exactly one element and the check below passes.
         HashSet productTypes = new HashSet();
         for (QueryProductDetailsParams.Product product : (ArrayList<QueryProductDetailsParams.Product>)products) {
            if (!"play_pass_subs".equals(product.productType)) {
               productTypes.add(product.productType);
            }
         }

         if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
         }

         queryBuilder.productList = ImmutableList.copyOf(products);
         QueryProductDetailsParams query = new QueryProductDetailsParams(queryBuilder);
         BillingClient client = manager.billingClient;
         // One callback object receives the answer, whether it comes from the posted task or from
         // the synchronous failure paths below.
         ProductDetailsCallback callback = new ProductDetailsCallback(manager);
         BillingResult result;
         ArrayList productDetails;
         // Three outcomes: a client that is not ready gives SERVICE_DISCONNECTED, a client without
         // product-details support logs a warning and gives PRODUCT_DETAILS_NOT_SUPPORTED, and
         // otherwise the query task is posted.
         if (!client.isReady()) {
            result = BillingResults.SERVICE_DISCONNECTED;
            productDetails = new ArrayList();
         } else if (!client.productDetailsSupported) {
            BillingLogger.warn("BillingClient", "Querying product details is not supported.");
            result = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
            productDetails = new ArrayList();
         } else {
            // The task gets a 30-second timeout, with DispatchTask as the timeout action and the
            // client's callback handler for delivery; a non-null future means the callback will
            // answer later, so the method returns here.
            if (client.postTaskWithTimeout(new ProductTask(client, query, callback, 0), 30000L, new DispatchTask(0, callback), client.getCallbackHandler()) != null) {
               return;
            }

            // When posting returns null, the client's current connection-state result is reported
            // with an empty list.
            result = client.getConnectionStateResult();
            productDetails = new ArrayList();
         }

         // Failures are delivered through the same callback as real answers, so the listener has
         // one path to handle.
         callback.onProductDetailsResponse(result, productDetails);
      }
   }

   /**
    * Called with the queried details; code 2 shows the failure message, and any other code marks
    * products loaded, configures the button for the premium product and then queries purchases.
    */
   public final void onProductDetails(int responseCode, List productDetails) {
      this.hideProgress();
      if (responseCode == 2) {
         this.showMessage("Store setup failed. Please try again later.");
      } else {
         this.productsLoaded = true;
         Iterable productList = productDetails;
         Iterator iterator = productList.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            ProductDetails product = (ProductDetails)element;
            // Only an exact id match configures the button; any other returned product is ignored.
            if (product.productId.equals("com.evderio.bandishplus.premiumpack")) {
               ProductDetails.OneTimePurchaseOfferDetails offerDetails = product.getOneTimePurchaseOfferDetails();
               // Uses the one-time offer's formatted price when offer details exist, otherwise the
               // generic "Buy Now" label.
               if (offerDetails != null) {
                  this.buyButton.setText(offerDetails.formattedPrice);
               } else {
                  this.buyButton.setText("Buy Now");
               }

               // Stored so onPremium can rebuild the purchase request without another query.
               this.buyButton.setTag(product);
               this.statusText.setText("One time payment.\nPurchase will be linked to your current Google Play account");
            }
         }

         // Purchases are queried after the button is set, so a later handlePurchase can replace
         // the price label with "Pending" or "Purchased" instead of being overwritten by it.
         this.billingManager.queryPurchases();
      }
   }

   @Override
   public final void onPurchasesUpdated(int responseCode, List purchases) {
      Iterable purchaseList = (Iterable)purchases;
      Iterator iterator = purchaseList.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         Purchase purchase = (Purchase)element;
         this.handlePurchase(purchase);
      }

   }

   /**
    * These three callbacks are empty; readiness and connection changes don't touch this screen,
    * and the setup result arrives through onBillingSetupFinished.
    */
   @Override
   public final void onBillingClientReady() {
   }

   @Override
   public final void onBillingServiceDisconnected() {
   }

   @Override
   public final void onConnectionLost() {
   }

   // Builds the purchase flow parameters for the tagged product and launches the Play billing screen.
   public void onPremium(View view) {
      // Clicks before products load or after premium is owned do nothing.
      if (this.productsLoaded && !this.isPremium) {
         this.logEvent("page_action", "purchase_premium_started");
         BillingManager manager = this.billingManager;
         // The tag was set in onProductDetails; it is the ProductDetails of the premium product.
         ProductDetails product = (ProductDetails)view.getTag();
         BillingManager.PurchaseUpdateListener listener;
         // Without a ready manager and a client, the else branch reports failure code 2 to the
         // purchase listener without contacting billing.
         if (manager.ready && manager.billingClient != null) {
            ArrayList productList = new ArrayList();
            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
            paramsBuilder.productDetails = product;
            // The offer token comes from the one-time offer; the getClass call dereferences the
            // offer details before the token is read.
            if (product.getOneTimePurchaseOfferDetails() != null) {
               product.getOneTimePurchaseOfferDetails().getClass();
               paramsBuilder.offerToken = product.getOneTimePurchaseOfferDetails().offerToken;
            }

            // Both the product details and the offer token are required; a product with no
            // one-time offer details leaves the token null and throws below.
            if (paramsBuilder.productDetails == null) {
               throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }

            if (paramsBuilder.offerToken == null) {
               throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
            }

            productList.add(new BillingFlowParams.ProductDetailsParams(paramsBuilder));
            // The list is copied before validation; an empty copy is rejected.
            ArrayList paramsList = new ArrayList(productList);
            boolean hasProducts = !paramsList.isEmpty();
            if (!hasProducts) {
               throw new IllegalArgumentException("Details of the products must be provided.");
            }

            // Validation checks that each entry is non-null and that entries after the first share
            // its product type unless they are "play_pass_subs"; with the single premium product
            // the loop only checks for null.
            BillingFlowParams.ProductDetailsParams firstProduct = (BillingFlowParams.ProductDetailsParams)paramsList.get(0);
            for (int index = 0; index < paramsList.size(); index++) {
               BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams)paramsList.get(index);
               if (params == null) {
                  throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
               }

               if (index != 0) {
                  ProductDetails details = params.productDetails;
                  if (!details.productType.equals(firstProduct.productDetails.productType) && !details.productType.equals("play_pass_subs")) {
                     throw new IllegalArgumentException("All products should have same ProductType.");
                  }
               }
            }

            // Every product must carry the first product's packageName from its JSON, except when
            // either side is "play_pass_subs".
            String packageName = firstProduct.productDetails.json.optString("packageName");
            for (BillingFlowParams.ProductDetailsParams params : (ArrayList<BillingFlowParams.ProductDetailsParams>)paramsList) {
               if (!firstProduct.productDetails.productType.equals("play_pass_subs") && !params.productDetails.productType.equals("play_pass_subs")
                       && !packageName.equals(params.productDetails.json.optString("packageName"))) {
                  throw new IllegalArgumentException("All products must have the same package name.");
               }
            }

            BillingFlowParams flowParams = new BillingFlowParams();
            // True when the first product's JSON has a non-empty packageName; the extra-params
            // check below then counts this flow as needing extra params.
            flowParams.hasSkuPackageName = hasProducts && !((BillingFlowParams.ProductDetailsParams)paramsList.get(0)).productDetails.json.optString("packageName").isEmpty();
            // No account or profile id is supplied, so the conditional keys for them further down
            // stay out of the bundle.
            flowParams.obfuscatedAccountId = null;
            flowParams.obfuscatedProfileId = null;
            // Both old-SKU inputs are null, so hasOldSku is 0 and hasExternalTransactionId is
            // false, and the check below cannot throw here.
            int hasOldSku = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldSku != 0 && hasExternalTransactionId) {
               throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }

            // An empty subscription update: no old purchase token and proration mode 0, which
            // keeps the prorationMode and oldSkuPurchaseToken keys out of the bundle.
            BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
            updateParams.oldSkuPurchaseToken = null;
            updateParams.prorationMode = 0;
            flowParams.subscriptionUpdateParams = updateParams;
            // The legacy SkuDetails list stays empty and the offer is not marked personalized, so
            // only the ProductDetails list describes the purchase.
            flowParams.skuDetailsList = new ArrayList();
            flowParams.offerPersonalized = false;
            flowParams.productDetailsParamsList = ImmutableList.copyOf(paramsList);
            // Readiness and the client's handler are read once and used for every later branch and
            // result post.
            BillingClient client = manager.billingClient;
            boolean clientReady = client.isReady();
            Handler clientHandler = client.handler;
            BillingManager resultManager;
            BillingResult result;
            // Labeled exits: "break done" skips the common post because the result is already
            // handled, "break post" posts the current result, and "break disconnected" or leaving
            // the clientReady branch sets SERVICE_DISCONNECTED and then posts it.
            done: {
               Handler handler;
               post: {
                  disconnected: {
                     if (clientReady) {
                        // With an empty legacy list skuDetails is null, and productParams is the
                        // first and only ProductDetailsParams.
                        ArrayList skuDetailsList = new ArrayList();
                        skuDetailsList.addAll(flowParams.skuDetailsList);
                        ImmutableList productParamsList = flowParams.productDetailsParamsList;
                        Iterator skuIterator = skuDetailsList.iterator();
                        SkuDetails skuDetails = (SkuDetails)(skuIterator.hasNext() ? skuIterator.next() : null);
                        Iterator paramsIterator = productParamsList.iterator();
                        BillingFlowParams.ProductDetailsParams productParams = (BillingFlowParams.ProductDetailsParams)(paramsIterator.hasNext() ? paramsIterator.next() : null);
                        if (skuDetails != null) {
                           throw null;
                        }

                        ProductDetails firstDetails = productParams.productDetails;
                        String productId = firstDetails.productId;
                        String productType = firstDetails.productType;
                        // Capability checks run in order: subscriptions, extra params, multi-item,
                        // then ProductDetails support; the first failing one decides the result.
                        if (productType.equals("subs") && !client.subscriptionsSupported) {
                           BillingLogger.warn("BillingClient", "Current client doesn't support subscriptions.");
                           result = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                        } else if ((flowParams.obfuscatedAccountId == null && flowParams.obfuscatedProfileId == null && flowParams.subscriptionUpdateParams.prorationMode == 0 && !flowParams.hasSkuPackageName && !flowParams.offerPersonalized ? 0 : 1) != 0
                                && !client.extraParamsSupported) {
                           BillingLogger.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
                           result = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                        } else if (skuDetailsList.size() > 1 && !client.multiItemSupported) {
                           BillingLogger.warn("BillingClient", "Current client doesn't support multi-item purchases.");
                           result = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                        } else {
                           // ProductDetails-based purchases need productDetailsSupported;
                           // otherwise the flow falls to the PRODUCT_DETAILS_NOT_SUPPORTED result
                           // below.
                           if (productParamsList.isEmpty() || client.productDetailsSupported) {
                              Activity activity;
                              Handler callbackHandler;
                              Callable callable;
                              // With extra-params support a full Bundle is built for
                              // ExtendedBuyIntentTask; without it, BuyIntentTask receives only the
                              // product id and type.
                              if (client.extraParamsSupported) {
                                 boolean pendingPurchasesSupported = client.pendingPurchasesSupported;
                                 boolean pendingPurchasesEnabled = client.pendingPurchasesEnabled;
                                 callbackHandler = clientHandler;
                                 boolean alternativeBilling = client.alternativeBillingSupported;
                                 int logLevel = BillingLogger.logLevel;
                                 resultManager = manager;
                                 Bundle extraParams = new Bundle();
                                 // The library version is the one key added unconditionally.
                                 extraParams.putString("playBillingLibraryVersion", client.playBillingLibraryVersion);
                                 int prorationMode = flowParams.subscriptionUpdateParams.prorationMode;
                                 // The following keys are added only for non-default values; with
                                 // the flow params built above, proration mode is 0 and the ids
                                 // are null, so none of them is added.
                                 if (prorationMode != 0) {
                                    extraParams.putInt("prorationMode", prorationMode);
                                 }

                                 if (!TextUtils.isEmpty(flowParams.obfuscatedAccountId)) {
                                    extraParams.putString("accountId", flowParams.obfuscatedAccountId);
                                 }

                                 if (!TextUtils.isEmpty(flowParams.obfuscatedProfileId)) {
                                    extraParams.putString("obfuscatedProfileId", flowParams.obfuscatedProfileId);
                                 }

                                 if (flowParams.offerPersonalized) {
                                    extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                                 }

                                 // These checks test a null literal, so TextUtils.isEmpty returns
                                 // true and the keys are not added.
                                 if (!TextUtils.isEmpty(null)) {
                                    extraParams.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                 }

                                 if (!TextUtils.isEmpty(flowParams.subscriptionUpdateParams.oldSkuPurchaseToken)) {
                                    extraParams.putString("oldSkuPurchaseToken", flowParams.subscriptionUpdateParams.oldSkuPurchaseToken);
                                 }

                                 if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("oldSkuPurchaseId", null);
                                 }

                                 if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("originalExternalTransactionId", null);
                                 }

                                 if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("paymentsPurchaseParams", null);
                                 }

                                 // Pending purchases are requested only when the client supports
                                 // them and has them enabled.
                                 if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                                    extraParams.putBoolean("enablePendingPurchases", true);
                                 }

                                 if (alternativeBilling) {
                                    extraParams.putBoolean("enableAlternativeBilling", true);
                                 }

                                 // The legacy SkuDetails list is empty in this flow, so the else
                                 // branch below builds the keys from ProductDetails.
                                 if (!skuDetailsList.isEmpty()) {
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    Iterator skuDetailsIterator = skuDetailsList.iterator();
                                    if (skuDetailsIterator.hasNext()) {
                                       ((SkuDetails)skuDetailsIterator.next()).getClass();
                                       throw null;
                                    }

                                    if (!skuDetailsTokens.isEmpty()) {
                                       extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }

                                    if (skuDetailsList.size() > 1) {
                                       ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                       ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                       if (1 < skuDetailsList.size()) {
                                          ((SkuDetails)skuDetailsList.get(1)).getClass();
                                          throw null;
                                       }

                                       extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                       extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }

                                    activity = manager.activity;
                                 } else {
                                    // For each product the loop collects its skuDetailsToken if
                                    // non-empty, its offer token, its serialized doc id if
                                    // non-empty, and for entries after the first its id and type
                                    // as additional SKUs.
                                    ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokenList = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                    activity = manager.activity;
                                    // Example: the single premium product adds one offer token and
                                    // no additional SKUs, so the additionalSkus and
                                    // additionalSkuTypes keys are left out.
                                    int index = 0;
                                    while (index < productParamsList.size()) {
                                       BillingFlowParams.ProductDetailsParams itemParams = (BillingFlowParams.ProductDetailsParams)productParamsList.get(index);
                                       ProductDetails itemDetails = itemParams.productDetails;
                                       if (!itemDetails.skuDetailsToken.isEmpty()) {
                                          skuDetailsTokens.add(itemDetails.skuDetailsToken);
                                       }

                                       offerIdTokenList.add(itemParams.offerToken);
                                       String serializedDocId = itemDetails.serializedDocId;
                                       if (!TextUtils.isEmpty(serializedDocId)) {
                                          serializedDocIds.add(serializedDocId);
                                       }

                                       if (index > 0) {
                                          additionalSkus.add(((BillingFlowParams.ProductDetailsParams)productParamsList.get(index)).productDetails.productId);
                                          additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams)productParamsList.get(index)).productDetails.productType);
                                       }

                                       index++;
                                    }

                                    // The offer token list is always added in this branch, one
                                    // entry per product, even when a token is empty.
                                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokenList);
                                    if (!skuDetailsTokens.isEmpty()) {
                                       extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }

                                    if (!serializedDocIds.isEmpty()) {
                                       extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }

                                    if (!additionalSkus.isEmpty()) {
                                       extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                       extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                 }

                                 // Because the ProductDetails branch adds this key, every such
                                 // purchase requires subscriptionUpdateSupported; without it
                                 // SUBSCRIPTION_UPDATE_NOT_SUPPORTED is posted on the callback
                                 // handler.
                                 if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.subscriptionUpdateSupported) {
                                    result = BillingResults.SUBSCRIPTION_UPDATE_NOT_SUPPORTED;
                                    handler = callbackHandler;
                                    break post;
                                 }

                                 if (skuDetails != null) {
                                    throw null;
                                 }

                                 int hasSkuPackageName;
                                 // The first product's JSON packageName is passed as
                                 // skuPackageName, and the flag chooses the API version below.
                                 if (!TextUtils.isEmpty(firstDetails.json.optString("packageName"))) {
                                    extraParams.putString("skuPackageName", firstDetails.json.optString("packageName"));
                                    hasSkuPackageName = 1;
                                 } else {
                                    hasSkuPackageName = 0;
                                 }

                                 if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("accountName", null);
                                 }

                                 // A PROXY_PACKAGE extra on the activity's launch intent is
                                 // forwarded with its installed version name, or "package not
                                 // found" when the package manager lacks it.
                                 Intent intent = activity.getIntent();
                                 if (intent == null) {
                                    BillingLogger.warn("BillingClient", "Activity's intent is null.");
                                 } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                    extraParams.putString("proxyPackage", proxyPackage);
                                    try {
                                       extraParams.putString("proxyPackageVersion",
                                               client.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                       extraParams.putString("proxyPackageVersion", "package not found");
                                    }
                                 }

                                 // API version chosen in order: 17 when ProductDetails are
                                 // supported and present, 15 when a package name is set and
                                 // supported, 9 with pending-purchase support, else 6; the premium
                                 // ProductDetails flow gives 17.
                                 int apiVersion = client.productDetailsSupported && !productParamsList.isEmpty() ? 17 : client.skuPackageNameSupported && hasSkuPackageName != 0 ? 15 : client.pendingPurchasesSupported ? 9 : 6;
                                 callable = new ExtendedBuyIntentTask(client, apiVersion, productId, productType, flowParams, extraParams);
                              } else {
                                 resultManager = manager;
                                 activity = manager.activity;
                                 callbackHandler = clientHandler;
                                 callable = new BuyIntentTask(client, productId, productType);
                              }

                              handler = callbackHandler;
                              // The buy-intent task is posted with a 5-second timeout and no
                              // timeout action, and the calling thread then waits up to 5 seconds
                              // for the response Bundle.
                              Future future = client.postTaskWithTimeout(callable, 5000L, null, callbackHandler);
                              try {
                                 Bundle response = (Bundle)future.get(5000L, TimeUnit.MILLISECONDS);
                                 // A non-zero response code becomes a BillingResult carrying that
                                 // code and its debug message; it is posted unless the thread was
                                 // interrupted, then "break done" skips the common post.
                                 int purchaseResponseCode = BillingLogger.getResponseCode(response, "BillingClient");
                                 String debugMessage = BillingLogger.getDebugMessage(response, "BillingClient");
                                 if (purchaseResponseCode != 0) {
                                    BillingLogger.warn("BillingClient", "Unable to buy item, Error response code: " + purchaseResponseCode);
                                    result = new BillingResult();
                                    result.responseCode = purchaseResponseCode;
                                    result.debugMessage = debugMessage;
                                    if (Thread.interrupted()) {
                                       break done;
                                    }

                                    handler.post(new BillingResultRunnable(client, 0, result));
                                    break done;
                                 }

                                 // On success, the returned PendingIntent is handed to
                                 // ProxyBillingActivity, which the calling activity starts to show
                                 // the Play purchase screen.
                                 Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                 buyIntent.putExtra("BUY_INTENT", (PendingIntent)response.getParcelable("BUY_INTENT"));
                                 activity.startActivity(buyIntent);
                              } catch (TimeoutException | CancellationException e) {
                                 BillingLogger.logError("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                 result = BillingResults.SERVICE_TIMEOUT;
                                 break post;
                              } catch (Exception e) {
                                 BillingLogger.logError("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                 break disconnected;
                              }

                              // OK leaves through "done" without a post, because the purchase
                              // outcome comes later through the purchase listeners.
                              result = BillingResults.OK;
                              break done;
                           }

                           BillingLogger.warn("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                           result = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                        }

                        // Capability failures from the checks above join the common post with the
                        // client's handler.
                        resultManager = manager;
                        handler = clientHandler;
                        break post;
                     }

                     resultManager = manager;
                     handler = clientHandler;
                  }

                  result = BillingResults.SERVICE_DISCONNECTED;
               }

               // Thread.interrupted also clears the interrupt flag; an interrupted thread skips
               // posting the result.
               if (!Thread.interrupted()) {
                  handler.post(new BillingResultRunnable(client, 0, result));
               }
            }

            // An OK result ends here; any non-zero code, whether posted or not, reports failure 2
            // to the purchase listener.
            if (result.responseCode == 0) {
               return;
            }

            // The listener is cast to StoreActivity; onPurchaseResult does not read the purchase
            // for code 2, so passing null is harmless.
            listener = resultManager.purchaseListener;
            if (listener == null) {
               return;
            }
         } else {
            listener = manager.purchaseListener;
            if (listener == null) {
               return;
            }
         }

         ((StoreActivity)listener).onPurchaseResult(null, 2);
      }
   }

   @Override
   public final void onDestroy() {
      // Billing resources are released before the activity's own teardown.
      this.billingManager.destroy();
      super.onDestroy();
   }

   public final void handlePurchase(Purchase purchase) {
      // Only the first product of the purchase is compared, ignoring case; for other products the
      // method goes straight to saving the current isPremium.
      if (((String)purchase.getProducts().get(0)).equalsIgnoreCase("com.evderio.bandishplus.premiumpack")) {
         // Purchase state 2 (pending) disables the button and returns before the preference write,
         // leaving isPremium and the stored flag unchanged.
         if (purchase.getPurchaseState() == 2) {
            this.showMessage("Your purchase is pending, please follow the instructions sent to you to complete the purchase.");
            this.buyButton.setText((CharSequence)"Pending");
            this.buyButton.setEnabled(false);
            this.statusText.setText((CharSequence)"Purchase is linked to your current Google Play account");
            return;
         }

         // State 1 (purchased) sets premium; any other state clears isPremium but leaves the
         // button as it was.
         this.isPremium = purchase.getPurchaseState() == 1;
         if (this.isPremium) {
            this.analytics.setUserProperty("type", "premium");
            this.buyButton.setText((CharSequence)"Purchased");
            this.buyButton.setEnabled(false);
            this.statusText.setText((CharSequence)"Purchase is linked to your current Google Play account");
         }
      }

      // Saves the flag under "Premium" in the private preferences file named after the package;
      // apply writes asynchronously.
      this.context.getSharedPreferences(this.context.getPackageName(), 0).edit().putBoolean("Premium", this.isPremium).apply();
   }

   /**
    * Code 2 only shows a failure message; any other code is treated as success and needs a
    * non-null purchase with at least one product.
    */
   public final void onPurchaseResult(Purchase purchase, int result) {
      if (result == 2) {
         this.showMessage("Purchase failed. Please try again later.");
      } else {
         // Logs a completion event that includes the product id, then a "purchase" event with an
         // empty bundle.
         this.logEvent("page_action", "purchase_completed_" + (String)purchase.getProducts().get(0));
         FirebaseAnalytics analytics = this.analytics;
         Bundle bundle = new Bundle();
         analytics.logEvent("purchase", bundle);
         // This match is case-sensitive, unlike handlePurchase; the premium purchase is
         // acknowledged before handlePurchase updates the button and the stored flag.
         if (((String)purchase.getProducts().get(0)).equals("com.evderio.bandishplus.premiumpack")) {
            this.billingManager.acknowledgePurchase(purchase);
            this.handlePurchase(purchase);
         }
      }

   }
}
