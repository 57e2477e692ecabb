package app.host;

import control.ServiceController;

import view.painter.CircleRenderer;

import store.BackingStore;

public final class ServiceHolder {
    public BackingStore config; // set when constructed
    public CircleRenderer loader; // created from the config when constructed
    public ServiceController controller;
    public ServiceHolder.Listener listener;

    /**
     * Constructs a ServiceHolder.
     *
     * @param config the backing store
     */
    public ServiceHolder(final BackingStore config) {
        this.config = config;
        // The loader is built from the argument, so assigning config later does not rebuild it.
        this.loader = new CircleRenderer(config);
    }

    public interface Listener {
        void onReady();
    }
}
