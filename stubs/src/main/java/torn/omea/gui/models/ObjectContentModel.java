package torn.omea.gui.models;

import torn.omea.gui.ObjectSpace;
import torn.omea.gui.models.presentation.ObjectPresentation;

/** Stand-in for Torn's Omea framework: the objects a view shows, and how. */
public class ObjectContentModel<T> {
    private final ObjectSpace space;
    private final ObjectPresentation<T> presentation;

    public ObjectContentModel(final ObjectSpace space, final ObjectPresentation<T> presentation) {
        this.space = space;
        this.presentation = presentation;
    }

    public ObjectSpace getSpace() {
        return space;
    }

    public ObjectPresentation<T> getPresentation() {
        return presentation;
    }
}
