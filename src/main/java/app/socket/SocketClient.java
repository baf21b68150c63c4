package app.socket;

import java.net.URI;
import java.util.Collections;

public class SocketClient extends g.b.f.c_2 {

    /**
     * Builds the superclass with an empty list, a one-element list and Integer.MAX_VALUE.
     */
    public SocketClient(URI serviceURI) {
        super(serviceURI, new g.b.g.b_2(Collections.emptyList(),
                Collections.singletonList(new g.b.m.b_2("")), Integer.MAX_VALUE));
    }
}
