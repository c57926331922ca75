/*
 * Holds the metadata, service name and session for one Omea connection, and keeps a registry of
 * type wrappers keyed by pool id. A single connector is created lazily and shared by connect,
 * disconnect, isConnected and the context stack. That stack is a query optimization context over
 * an object cache context over the connector, with a BOLikeContext on top. The registered types
 * supply content models, Swing renderers and labels. Types must be registered before either cached
 * renderer is first requested, because each renderer is built once from the types present at that
 * moment.
 */
package palio.application.session;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import palio.application.util.BOLikeContext;

import torn.omea.framework.cache.ConnectableContext;
import torn.omea.framework.cache.ObjectCacheContext;
import torn.omea.framework.cache.QueryOptimalizationContext;
import torn.omea.framework.core.OmeaContext;
import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.OmeaPool;
import torn.omea.framework.meta.ContextMetaData;
import torn.omea.framework.net.OmeaServiceClient;
import torn.omea.gui.models.ObjectContentModel;
import torn.omea.gui.models.ResultUnavailableException;
import torn.omea.gui.models.presentation.ObjectPresentation;
import torn.omea.gui.swing.SwingModels;
import torn.omea.net.Client;

/**
 * The type and session parameters let getType and getSession return the caller's own subclasses
 * without casts.
 */
public class OmeaEnvironment<TYPE extends OmeaType, SESSION extends CommonsSession>
{

  //

  private final String omeaService;

  /**
   * The same metadata builds the connector and each OmeaServiceClient, and answers pool lookups.
   */
  private final ContextMetaData metadata;

  protected final SESSION session;

  public SESSION getSession()
  {
    return session;
  }

  public OmeaEnvironment(ContextMetaData metadata, String omeaService, SESSION session)
  {
    this.omeaService = omeaService;
    this.metadata = metadata;
    this.session = session;
  }

  /**
   * Establishes connection to given client.
   */
  public void connect(Client client)
  {
    // The connector is created here if context() has not created it already, so both paths end up
    // on one shared connector.
    this.getConnector().connect(new OmeaServiceClient(client, omeaService, metadata));
  }

  /**
   * Disconnects this connectable, if connection is established.
   */
  public void disconnect()
  {
    // Reads the field directly, so calling this before any connector exists does nothing instead
    // of creating one.
    if (connector != null)
      connector.disconnect();
  }

  //

  /** Meta data for subsequent pools */
  public ContextMetaData getMetaData()
  {
    return this.metadata;
  }

  //

  // --------- Subsystem functions -----------------------------------------------------------------------------------

  // Connection functions ------------------------------------------------------------------------------------

  private ConnectableContext connector = null;

  private ConnectableContext getConnector()
  {
    if (this.connector == null)
      connector = new ConnectableContext(this.metadata);

    return this.connector;
  }

  // Context functions ---------------------------------------------------------------------------------------

  private QueryOptimalizationContext serverContext = null;

  public OmeaContext context()
  {
    // Built once; every later call returns this same stack over the shared connector.
    if (this.serverContext == null)
      serverContext = new QueryOptimalizationContext(new ObjectCacheContext(getConnector()));

    return this.serverContext;
  }

  private BOLikeContext localContext = null;

  public BOLikeContext sharedLocalContext()
  {
    // Calling this also creates the server context and the connector if they do not exist yet.
    if (this.localContext == null)
      this.localContext = new BOLikeContext(this.context());

    return this.localContext;
  }

  /**
   * Connection state, taken directly from connector.
   */
  public boolean isConnected()
  {
    // Returns false when no connector has been created, without creating one.
    return this.connector != null && this.connector.isConnected();
  }

  // -----------

  public OmeaPool pool(String poolId)
  {
    // Looks the pool up in the metadata, so it works for pools with no registered type.
    return metadata.getPool(poolId);
  }

  //

  /**
   * Quickly generates array of {@link ObjectContentModel} to be used for common object presentation in JList-like element.
   * 
   * @param typeNames
   *          contain ids of pools
   */
  public ObjectContentModel[] createContentForList(String... typeNames)
  {
    ObjectContentModel[] models = new ObjectContentModel[typeNames.length];
    for (int i = 0, n = models.length; i < n; ++i) {
      // Each name must be a registered id; otherwise get returns null and this throws
      // NullPointerException. For example, ("a", "b") gives two list models in argument order.
      models[i] = typeMap.get(typeNames[i]).createContent(false);
    }
    return models;
  }

  /**
   * Quickly generates array of {@link ObjectContentModel} to be used for common object presentation in JTree-like element.
   * 
   * @param typeNames
   *          contain ids of pools
   */
  public ObjectContentModel[] createContentForTree(String... typeNames)
  {
    ObjectContentModel[] models = new ObjectContentModel[typeNames.length];
    for (int i = 0, n = models.length; i < n; ++i) {
      // Same as for lists, but asks each type for tree content.
      models[i] = typeMap.get(typeNames[i]).createContent(true);
    }
    return models;
  }

  private ObjectContentModel[] allElementsCachedContentForList()
  {
    List<ObjectContentModel> models = new ArrayList<ObjectContentModel>(typeMap.size());
    for (OmeaType type : typeMap.values()) {
      ObjectContentModel content = type.cachedContentForList();
      // Types with no cached list content are skipped, so the array can be shorter than the number
      // of registered types.
      if (content != null) {
        models.add(content);
      }
    }

    return models.toArray(new ObjectContentModel[models.size()]);
  }

  /**
   * Returns default renderer for object presentations into list-like objects.
   */
  private ListCellRenderer cachedGlobalListRenderer = null;

  public ListCellRenderer cachedGlobalListRenderer()
  {
    if (cachedGlobalListRenderer == null) {
      // Types registered after the first call are not part of this renderer.
      cachedGlobalListRenderer = SwingModels.createListRenderer(allElementsCachedContentForList());
    }

    return cachedGlobalListRenderer;
  }

  /**
   * Never shown; it only supplies the default list font, so labels match list cells.
   */
  private static final JList invisibleList = new JList();

  public Component createLabelForElement(OmeaObjectId element)
  {
    OmeaType type = this.typeMap.get(element.getPool().getId());
    if (type == null) {
      // Pools without a registered type get no label.
      return null;
    } else {
      ObjectPresentation om = type.cachedPresentationForList();
      String title;
      try {
        title = om.getTitle(element);
      } catch (ResultUnavailableException e) {
        // When no title is available, the exception text is shown in its place.
        title = e.toString();
      }
      Icon icon = null;
      try {
        icon = om.getIcon(element);
      } catch (ResultUnavailableException e) {
        // just ignored
      }
      // The icon stays null when it cannot be resolved, so the label shows text only.
      JLabel result = new JLabel(title, icon, SwingConstants.CENTER);
      result.setFont(invisibleList.getFont());

      return result;
    }
  }

  private TableCellRenderer cachedGlobalTableRenderer = null;

  public TableCellRenderer cachedGlobalTableRenderer()
  {
    if (cachedGlobalTableRenderer == null) {
      cachedGlobalTableRenderer = SwingModels.createTableRenderer(allElementsCachedContentForList());
    }

    return cachedGlobalTableRenderer;
  }

  //

  private final Map<String, TYPE> typeMap = new HashMap<String, TYPE>(23);

  void register(TYPE type)
  {
    // Keyed by type(); registering a second type with the same id replaces the first.
    typeMap.put(type.type(), type);
  }

  public TYPE getType(OmeaPool pool)
  {
    // Returns null for a pool whose id has no registered type.
    return typeMap.get(pool.getId());
  }

  public TYPE getType(String poolId)
  {
    return typeMap.get(poolId);
  }

}
