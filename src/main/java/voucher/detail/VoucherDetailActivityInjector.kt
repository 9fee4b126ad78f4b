package voucher.detail

/** The component type through which the voucher detail activity is injected. */
interface VoucherDetailActivityInjector
