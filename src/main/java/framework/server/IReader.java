/*
 * Reads its data from a DataInputStream.
 */
package framework.server;

import java.io.DataInputStream;
import java.io.IOException;

public interface IReader {
	void read(DataInputStream dis) throws IOException;
}
