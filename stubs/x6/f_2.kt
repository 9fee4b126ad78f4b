// Minified library callback answering a yes/no question with f().
package x6

interface f_2 {
    fun f(): Boolean
}
