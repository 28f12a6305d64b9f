/*
 * Abstract per-entity boolean storage, read and written through two methods.
 */
package app.data;

/**
 * Reads and writes a boolean for each entity.
 */
public abstract class DataAdapter {

  public abstract boolean getBool(Object entity);

  public abstract void setBool(Object entity, boolean value);
}
