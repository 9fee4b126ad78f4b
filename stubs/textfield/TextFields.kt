// Plain stand-in for Compose foundation's BasicTextField(String, onValueChange, ...) as the merged content lambdas call
// it with the stand-in composer: the field shows its value through the Text stand-in; nothing types into it, so
// onValueChange is kept by its caller only.
package textfield

object TextFields {
    @JvmStatic
    fun basicTextField(
        value: String, onValueChange: Function1<Any?, Any?>, modifier: z0.m_2, enabled: Boolean, readOnly: Boolean,
        textStyle: text.TextStyle, keyboardOptions: input.KeyboardOptions, keyboardActions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?,
        cursorBrush: Any?, decorationBox: Any?, composer: o0.i_2, changed: Int, changed1: Int, defaults: Int,
    ) {
        androidx.compose.material3.p5_2.b(value, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, textStyle, composer, 0, 0, 65534)
    }
}
