// Plain stand-in for a crash report to upload.
package reports

class ReportPayload
