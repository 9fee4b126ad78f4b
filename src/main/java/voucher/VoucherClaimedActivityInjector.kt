package voucher

/** The component type through which the voucher claimed activity is injected. */
interface VoucherClaimedActivityInjector
