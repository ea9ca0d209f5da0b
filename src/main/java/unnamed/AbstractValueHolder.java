/*
 * Renders a value holder as its simple class name plus parenthesized text: the quoted name for
 * NamedValue instances, otherwise the text of getValue().
 */
package unnamed;

public abstract class AbstractValueHolder extends KeyBase {
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(this.getClass().getSimpleName());
        builder.append('(');
        String text;
        if (this instanceof NamedValue) {
            text = (new StringBuilder()).append('\"').append(((NamedValue) this).name).append('\"').toString();
        } else {
            text = this.getValue().toString();
        }

        return ListUtils2.appendAndFinish(builder, text, ')');
    }

    public abstract Object getValue();
}
