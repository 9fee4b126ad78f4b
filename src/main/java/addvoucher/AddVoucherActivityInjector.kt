package addvoucher

/** The component type through which the add voucher activity is injected. */
interface AddVoucherActivityInjector
