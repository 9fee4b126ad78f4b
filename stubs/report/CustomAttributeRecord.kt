// Stand-in for a Crashlytics report's custom attribute (key and value).
package report

data class CustomAttributeRecord(val key: String?, val value: String?)
