package app.layout;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Persists and copies a state object that belongs to a model. The state's type is left to the
 * implementation, so readState has to consume exactly what writeState wrote.
 */
public interface StateSerializer {

    /**
     * Writes a state object to the specified ObjectOutputStream.
     * @param model the model that was used to create the state object
     * @param state the state object
     * @param out the stream to write on
     */
    void writeState(DataModel model, Object state, ObjectOutputStream out) throws IOException;

    /**
     * Reads a state object from the specified ObjectInputStream.
     * @param model the model that will be associated with the state object
     * @param in bytes from the stream represent the state object
     * @return the state object
     */
    Object readState(DataModel model, ObjectInputStream in) throws IOException;

    /**
     * Returns a copy of the specified state object in the context of the specified model.
     */
    Object copyState(DataModel model, Object state, DataModel targetModel);
}
