// kotlinx.coroutines.sync.Mutex under its minified name (oo.d_2): the lock that app.api.call.ApiClient's calls take
// one at a time; a plain Mutex() does the work.
package oo

import kotlinx.coroutines.sync.Mutex

class d_2 : Mutex by Mutex()
