// Stand-in for a Crashlytics report's binary image (base address, size, name, optional uuid).
package report

data class BinaryImageRecord(val baseAddress: Long?, val size: Long?, val name: String?, val uuid: String?)
