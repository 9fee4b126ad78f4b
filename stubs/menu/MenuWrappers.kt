// appcompat's menu model and its framework Menu/MenuItem wrappers under the minified names (package menu).
package menu

typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder

typealias MenuWrapper = androidx.appcompat.view.menu.MenuWrapperICS

typealias MenuItemWrapper = androidx.appcompat.view.menu.MenuItemWrapperICS
