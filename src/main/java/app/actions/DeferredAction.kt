/*
 * Wraps a no-argument block as a function whose call runs the block once and shapes its result by
 * the selector fixed at construction. Selector 7 expects a File and checks its extension.
 * Selectors 0, 1, 3 to 6 and 8 pass the result through, 18 casts it to a view model store owner,
 * and 2 returns true. Every other value, negative ones included, goes to runAction and yields
 * Unit.
 */
package app.actions

import androidx.lifecycle.ViewModelStoreOwner as n1_2
import java.io.File

/** Runs [block] in the way chosen by [selector] and hands back what the chosen way yields. */
class DeferredAction(val selector: Int, val block: () -> Any?) : () -> Any?{
    override fun invoke(): Any? {
        // For example, a block giving File("app.preferences_pb") is returned as is. "app.json" has
        // the extension "json", so check throws IllegalStateException with the message below, and
        // a result that is not a File throws ClassCastException first.
        if (selector==7) {
            val file = block() as File
            check(file.extension == "preferences_pb") {
                "File extension for file: $file does not match required extension" +
                    " for Preferences file: preferences_pb"
            }
            return file
        } else if (selector==0|| selector==1|| selector ==3 || selector==4|| selector ==5|| selector ==6|| selector ==8) {
            return block()
        } else if (selector==18) {
            // A null result passes the nullable cast, while a non-null result of any other type
            // throws ClassCastException.
            return block() as n1_2?
        } else if (selector==2) {
            // The block's own result is discarded and the caller always gets true.
            block()
            return true
        } else {
            // Each remaining selector, listed here or falling to else, takes the same path:
            // runAction, then Unit.
            when(selector){
                9-> {

runAction(block)
                    return Unit
                }
                10-> {

runAction(block)
                    return Unit
                }
                11-> {

runAction(block)
                    return Unit
                }
                12-> {

runAction(block)
                    return Unit
                }
                13-> {

runAction(block)
                    return Unit
                }
                14-> {

runAction(block)
                    return Unit
                }
                15-> {

runAction(block)
                    return Unit
                }
                16-> {

runAction(block)
                    return Unit
                }
                17-> {

runAction(block)
                    return Unit
                }
                19-> {

runAction(block)
                    return Unit
                }
                20-> {

runAction(block)
                    return Unit
                }
                21-> {

runAction(block)
                    return Unit
                }
                22-> {

runAction(block)
                    return Unit
                }
                23-> {

runAction(block)
                    return Unit
                }
                24-> {

runAction(block)
                    return Unit
                }
                25-> {

runAction(block)
                    return Unit
                }
                26-> {

runAction(block)
                    return Unit
                }
                27-> {

runAction(block)
                    return Unit
                }
                28-> {

runAction(block)
                    return Unit
                }
                else-> {

runAction(block)
                    return Unit
                }
            }
        }
    }

    // Runs the block and drops its result.
    private fun runAction(block: () -> Any?) {
// Every branch makes the same single call, so the selector has no effect on what runs here.
when(selector){
    9-> {
        block()
    }
    10-> {
        block()
    }
    11-> {
        block()
    }
    12-> {
        block()
    }
    13-> {
        block()
    }
    14-> {
        block()
    }
    15->{
        block()
    }
    16->{
        block()
    }
    17->{
        block()
    }
    19->{
        block()
    }
    20->{
        block()
    }
    21->{
        block()
    }
    22->{
        block()
    }
    23->{
        block()
    }
    24->{
        block()
    }
    25->{
        block()
    }
    26->{
        block()
    }
    27->{
        block()
    }
    28->{
        block()
    }
    else->{
        block()
    }
}

    }
}
