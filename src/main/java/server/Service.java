/*
 * Base for services that holds the client socket; subclasses implement run and reach the
 * connection through getSocket.
 */
package server;

import java.net.Socket;

/**
 * Classe abstraite des services.
 *
 */
public abstract class Service implements Runnable {
	private Socket socket;
	
	public Service(Socket socket) {
		this.socket = socket;
	}
	protected Socket getSocket() {
		return socket;
	}
	protected void setSocket(Socket socket) {
		this.socket = socket;
	}
	
}
