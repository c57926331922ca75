/*
 * Binds one type name to an environment and reaches that type's pool, object space and function
 * models through the environment's context. Subclasses supply the content, presentation and
 * message text; the base class creates the function generator, the content and presentation models
 * and the full object set on first request and returns the same instance afterwards. The
 * constructor registers the instance with its environment.
 */
package palio.application.session;

import torn.omea.framework.core.OmeaContext;
import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.std.SimplePool;
import torn.omea.framework.functions.OmeaFunctions;
import torn.omea.framework.models.OmeaObjectSetModel;
import torn.omea.framework.queries.Queries;
import torn.omea.gui.ObjectSpace;
import torn.omea.gui.functions.OmeaPoolFunctionGenerator;
import torn.omea.gui.models.ObjectContentModel;
import torn.omea.gui.models.ObjectFunctionModel;
import torn.omea.gui.models.Spaces;
import torn.omea.gui.models.presentation.DefaultPresentation;
import torn.omea.gui.models.presentation.ObjectPresentation;
import torn.omea.gui.models.sets.SimpleSetModel;

public abstract class OmeaType
{

  public final String type()
  {
    return this.type;
  }

  private final OmeaEnvironment environment;

  public OmeaEnvironment environment()
  {
    return this.environment;
  }

  public final OmeaContext context()
  {
    return environment().context();
  }

  /**
   * Looks the pool up in the context's metadata by this type's name on each call and casts it, so
   * a pool of another class throws ClassCastException.
   */
  public final SimplePool pool()
  {
    return (SimplePool) context().getMetaData().getPool(this.type());
  }

  public final ObjectSpace space()
  {
    return Spaces.omeaPool(this.pool());
  }

  //

  public abstract String lang(String message, String... details);

  private final String type;

  /**
   * Registration runs inside this base constructor, so the environment receives the instance
   * before any subclass constructor body has run.
   */
  protected OmeaType(OmeaEnvironment environment, String type)
  {
    this.environment = environment;
    this.type = type;
    this.environment.register(this);
  }

  //

  private OmeaPoolFunctionGenerator generator = null;

  /**
   * Built from the pool and context current at first use, then shared by reference, attribute and
   * key.
   */
  public OmeaPoolFunctionGenerator generator()
  {
    if (this.generator == null) {
      this.generator = new OmeaPoolFunctionGenerator(this.pool(), this.context());
    }

    return this.generator;
  }

  public ObjectFunctionModel<OmeaObjectId, OmeaObjectId> reference(String name)
  {
    return this.generator().convert(OmeaFunctions.reference(this.pool(), name));
  }

  public ObjectFunctionModel<OmeaObjectId, Object> attribute(String name)
  {
    return this.generator().convert(OmeaFunctions.attribute(this.pool(), name));
  }

  /**
   * Like the untyped attribute, but hands the class to the generator so the model's values are
   * typed as K.
   */
  public <K> ObjectFunctionModel<OmeaObjectId, K> attribute(String name, Class<K> type)
  {
    return this.generator().convert(OmeaFunctions.attribute(this.pool(), name), type);
  }

  public ObjectFunctionModel<OmeaObjectId, ?> key()
  {
    return this.generator().convert(OmeaFunctions.key(this.pool()));
  }

  //

  private ObjectContentModel<OmeaObjectId> cachedContentForTree = null;

  /**
   * Tree and list content are cached separately, each created by the subclass on its first
   * request.
   */
  public ObjectContentModel<OmeaObjectId> cachedContentForTree()
  {
    if (cachedContentForTree == null) {
      cachedContentForTree = this.createContent(true);
    }
    return cachedContentForTree;
  }

  private ObjectContentModel<OmeaObjectId> cachedContentForList = null;

  public ObjectContentModel<OmeaObjectId> cachedContentForList()
  {
    if (cachedContentForList == null) {
      cachedContentForList = this.createContent(false);
    }
    return cachedContentForList;
  }

  public abstract ObjectContentModel<OmeaObjectId> createContent(boolean forTree);

  //

  private ObjectPresentation<OmeaObjectId> cachedPresentationForTree = null;

  public ObjectPresentation<OmeaObjectId> cachedPresentationForTree()
  {
    if (cachedPresentationForTree == null) {
      cachedPresentationForTree = this.createPresentation(true);
    }
    return cachedPresentationForTree;
  }

  private ObjectPresentation<OmeaObjectId> cachedPresentationForList = null;

  public ObjectPresentation<OmeaObjectId> cachedPresentationForList()
  {
    if (cachedPresentationForList == null) {
      cachedPresentationForList = this.createPresentation(false);
    }
    return cachedPresentationForList;
  }

  /**
   * Returns DefaultPresentation, though the cached presentation getters hand it out as
   * ObjectPresentation.
   */
  public abstract DefaultPresentation<OmeaObjectId> createPresentation(boolean forTree);

  //

  private OmeaObjectSetModel fullSet;

  public OmeaObjectSetModel all()
  {
    if (fullSet == null) {
      fullSet = this.createFullSet();
    }
    return fullSet;
  }

  /**
   * Wraps a query for all objects in the pool; subclasses may override it, and all() caches
   * whatever it returns.
   */
  protected OmeaObjectSetModel createFullSet()
  {
    return new SimpleSetModel(this.context(), Queries.all(this.pool()), 0, true, false);
  }

}
