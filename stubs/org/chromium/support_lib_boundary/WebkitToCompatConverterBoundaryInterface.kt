// Stand-in for the WebView support-library boundary converter (androidx.webkit, not in this build); nothing calls its members.
package org.chromium.support_lib_boundary

interface WebkitToCompatConverterBoundaryInterface
