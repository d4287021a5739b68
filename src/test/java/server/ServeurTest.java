/*
 * Checks that two clients connected at once are served independently: the second is answered
 * before the first has sent anything, which would stall until the timeout if connections were
 * served one at a time.
 */
package server;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/**
 * Deux clients servis en même temps, chacun par son propre service.
 *
 */
public class ServeurTest {

	@Test(timeout = 10000)
	public void deuxClientsSimultanes() throws Exception {
		// Port 0 lets the system pick a free port, which is released so the server can bind it.
		ServerSocket libre = new ServerSocket(0);
		int port = libre.getLocalPort();
		libre.close();
		Thread serveur = new Thread(new Serveur(ServiceEcho.class, port));
		// A daemon thread, so the still-running server does not keep the JVM alive after the test.
		serveur.setDaemon(true);
		serveur.start();
		try (Socket premier = new Socket("localhost", port); Socket second = new Socket("localhost", port)) {
			assertEquals("deux", echo(second, "deux"));
			assertEquals("un", echo(premier, "un"));
		}
	}

	private String echo(Socket socket, String ligne) throws Exception {
		// Autoflush sends the line at once, before the reply is awaited.
		new PrintWriter(socket.getOutputStream(), true).println(ligne);
		return new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
	}
}
