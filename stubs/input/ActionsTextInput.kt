// Minified Compose text input names (package input) for app/actions: OffsetMapping is the served type;
// TextFieldValue is the text field value stand-in f2.d0_2 (its selection a packed text range).
package input

typealias OffsetMapping = androidx.compose.ui.text.input.OffsetMapping

typealias TextFieldValue = f2.d0_2
