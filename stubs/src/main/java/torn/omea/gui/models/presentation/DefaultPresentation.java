package torn.omea.gui.models.presentation;

import javax.swing.Icon;

import torn.omea.gui.models.ObjectFunctionModel;
import torn.omea.gui.models.ResultUnavailableException;

/** Stand-in for Torn's Omea framework: an object shown with the value of a title model and an icon. */
public class DefaultPresentation<T> implements ObjectPresentation<T> {
    private final ObjectFunctionModel<T, ?> title;
    private final Icon icon;

    public DefaultPresentation(final ObjectFunctionModel<T, ?> title, final Icon icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle(final T object) throws ResultUnavailableException {
        return String.valueOf(title.getValue(object));
    }

    public Icon getIcon(final T object) {
        return icon;
    }
}
