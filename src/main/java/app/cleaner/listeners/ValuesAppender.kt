/*
 * Forwards each name and its values to builder.c, values first.
 */
package app.cleaner.listeners

class ValuesAppender(private val builder: id.p_2) : (String, List<String>) -> Unit {
    override fun invoke(name: String, values: List<String>) {
        builder.c(values, name)
    }
}
