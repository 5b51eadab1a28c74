// Stand-in for Google Play Billing's request parameters (com.android.billingclient:billing): the builders
// the app fills for the stand-in BillingClient (purchase flow, product and purchase queries, acknowledge,
// consume, pending purchases).
package com.android.billingclient.api

class BillingFlowParams private constructor(
    internal val productDetailsParamsList: List<ProductDetailsParams>,
    internal val subscriptionUpdateParams: SubscriptionUpdateParams?,
    internal val obfuscatedAccountId: String?,
) {
    class Builder internal constructor() {
        private var products: List<ProductDetailsParams> = emptyList()
        private var update: SubscriptionUpdateParams? = null
        private var accountId: String? = null

        /**
         * The flag is dropped in this stub, while the real builder keeps it in the flow params.
         */
        fun setIsOfferPersonalized(isOfferPersonalized: Boolean): Builder = this

        fun setObfuscatedAccountId(obfuscatedAccountId: String): Builder = apply { accountId = obfuscatedAccountId }

        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>): Builder =
            apply { products = productDetailsParamsList.toList() }

        fun setSubscriptionUpdateParams(subscriptionUpdateParams: SubscriptionUpdateParams): Builder =
            apply { update = subscriptionUpdateParams }

        fun build(): BillingFlowParams = BillingFlowParams(products, update, accountId)
    }

    class ProductDetailsParams private constructor(
        internal val productDetails: ProductDetails,
        internal val offerToken: String?,
    ) {
        class Builder internal constructor() {
            private var details: ProductDetails? = null
            private var token: String? = null

            fun setProductDetails(productDetails: ProductDetails): Builder = apply { details = productDetails }

            fun setOfferToken(offerToken: String): Builder = apply { token = offerToken }

            fun build(): ProductDetailsParams =
                ProductDetailsParams(requireNotNull(details) { "ProductDetails are required" }, token)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class SubscriptionUpdateParams private constructor(internal val oldPurchaseToken: String) {
        class Builder internal constructor() {
            private var token: String? = null

            fun setOldPurchaseToken(purchaseToken: String): Builder = apply { token = purchaseToken }

            /**
             * The mode is dropped in this stub. The real builder keeps it to choose how the old
             * subscription is replaced.
             */
            fun setSubscriptionReplacementMode(subscriptionReplacementMode: Int): Builder = this

            fun build(): SubscriptionUpdateParams =
                SubscriptionUpdateParams(requireNotNull(token) { "The old purchase token is required" })
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class QueryProductDetailsParams private constructor(internal val productList: List<Product>) {
    class Builder internal constructor() {
        private var products: List<Product> = emptyList()

        fun setProductList(productList: List<Product>): Builder = apply { products = productList.toList() }

        fun build(): QueryProductDetailsParams = QueryProductDetailsParams(products)
    }

    class Product private constructor(internal val productId: String, internal val productType: String) {
        class Builder internal constructor() {
            private var id: String? = null
            private var type: String? = null

            fun setProductId(productId: String): Builder = apply { id = productId }

            fun setProductType(productType: String): Builder = apply { type = productType }

            fun build(): Product = Product(
                requireNotNull(id) { "The product id is required" },
                requireNotNull(type) { "The product type is required" },
            )
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class QueryPurchasesParams private constructor(internal val productType: String) {
    class Builder internal constructor() {
        private var type: String? = null

        fun setProductType(productType: String): Builder = apply { type = productType }

        fun build(): QueryPurchasesParams = QueryPurchasesParams(requireNotNull(type) { "The product type is required" })
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(internal val purchaseToken: String) {
    class Builder internal constructor() {
        private var token: String? = null

        fun setPurchaseToken(purchaseToken: String): Builder = apply { token = purchaseToken }

        fun build(): AcknowledgePurchaseParams =
            AcknowledgePurchaseParams(requireNotNull(token) { "The purchase token is required" })
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class ConsumeParams private constructor(internal val purchaseToken: String) {
    class Builder internal constructor() {
        private var token: String? = null

        fun setPurchaseToken(purchaseToken: String): Builder = apply { token = purchaseToken }

        fun build(): ConsumeParams = ConsumeParams(requireNotNull(token) { "The purchase token is required" })
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class PendingPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun enableOneTimeProducts(): Builder = this

        fun build(): PendingPurchasesParams = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
