/*
 * Listens on a TCP port and, for each accepted connection, logs its addresses and runs a new
 * instance of the configured Runnable class on its own thread, passing it the socket. The loop
 * never ends: when accept or the reflective construction throws, the message is logged and the
 * loop goes back to accept.
 */
package server;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Serveur quasi-concurrent gérant l'attente de connexion, l'instanciation 
 * d'une classe de Service la copie du socket.
 * 
 */
public class Serveur implements Runnable {
	private Class<? extends Runnable> leService;	
	private ServerSocket listen_socket;
	private int nbConnexion = 0;
	
	/**
	 * The ServerSocket binds here, so a port already in use fails at construction with an
	 * IOException; port 0 lets the system choose one.
	 */
	public Serveur(Class<? extends Runnable> leService, int port) throws IOException{
		this.listen_socket = new ServerSocket(port);
		this.leService = leService;
	}	

	@Override
	public void run() {		
		Socket socket;
		System.err.println("lancement du serveur au port " + this.listen_socket.getLocalPort());
		do {
			try {
				socket = this.listen_socket.accept();
				this.nbConnexion++;
				System.err.println("Connexion " + this.nbConnexion + " démarrée");
				System.err.println("Adresse distante : " + socket.getRemoteSocketAddress());
				System.err.println("Adresse locale : " + socket.getLocalSocketAddress());
				System.err.println("Port local : " + socket.getLocalPort());
				
				// The class must declare a public constructor taking exactly one Socket, otherwise
				// getConstructor throws and this connection is skipped.
				new Thread(leService.getConstructor(Socket.class).newInstance(socket)).start();
			} catch (Exception e) {
				System.err.println("Arrêt du serveur au port " + this.listen_socket.getLocalPort());				
			}
		} while(true);
	}
	
}
