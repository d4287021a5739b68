/*
 * Echoes each line read from the client back to it, flushing per line, until the client ends its
 * stream, then closes the socket; any I/O error silently ends the thread.
 */
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * Exemple de service : renvoie au client chaque ligne reçue.
 *
 */
public class ServiceEcho extends Service {

	public ServiceEcho(Socket socket) {
		super(socket);
	}

	@Override
	public void run() {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(getSocket().getInputStream()));
			PrintWriter out = new PrintWriter(getSocket().getOutputStream(), true);
			String ligne;
			while ((ligne = in.readLine()) != null)
				out.println(ligne);
			getSocket().close();
		} catch (IOException e) {
		}
	}

	public static void main(String[] args) throws IOException {
		// Starts a Serveur for this class on port 2500 in its own thread.
		new Thread(new Serveur(ServiceEcho.class, 2500)).start();
	}
}
