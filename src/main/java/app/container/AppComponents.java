package app.container;

import app.host.ServiceHolder;
import app.host.TaskQueue;
import storage.BackingStore;
import handlers.StoreHandler;

public class AppComponents {

  /**
   * This is declared first because loader and handler are built from this same store instance.
   */
  public BackingStore store = new BackingStore();
  public ServiceHolder loader = new ServiceHolder(this.store);
  public TaskQueue helper = new TaskQueue();
  public StoreHandler handler = new StoreHandler(store);

}
