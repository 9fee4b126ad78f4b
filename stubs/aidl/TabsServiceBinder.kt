// The custom tabs service's binder interface under its minified name (package aidl).
package aidl

import android.os.IInterface

interface TabsServiceBinder : IInterface
