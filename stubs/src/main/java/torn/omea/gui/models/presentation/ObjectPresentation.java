package torn.omea.gui.models.presentation;

import javax.swing.Icon;

import torn.omea.gui.models.ResultUnavailableException;

/** Stand-in for Torn's Omea framework: how an object is shown. */
public interface ObjectPresentation<T> {
    String getTitle(T object) throws ResultUnavailableException;

    Icon getIcon(T object) throws ResultUnavailableException;
}
