/*
 * Stand-in for the game's server (the real one is not part of this project). It holds no game
 * logic: it prints every packet the client sends and sends each line typed on its input as one
 * packet. Run: java stubs/Server.java [port]   (default 7001, loopback only)
 *
 * A packet, both ways: type (byte), payload length (unsigned short), payload.
 * An input line: the type, then the payload fields in order, each written as
 *   i:INT  h:SHORT  b:BYTE  z:BOOLEAN  u:TEXT (UTF; the text runs on to the next field)
 * for example:  100 i:500 b:1 i:7 i:3 b:4 u:Banh mi
 */
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class Server {

    static DataOutputStream client;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7001;
        ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
        System.out.println("listening on " + port);
        Thread input = new Thread(Server::readInput);
        input.setDaemon(true);
        input.start();
        while (true) {
            try (Socket socket = server.accept()) {
                System.out.println("client connected");
                DataInputStream in = new DataInputStream(socket.getInputStream());
                client = new DataOutputStream(socket.getOutputStream());
                while (true) {
                    int type = in.readByte();
                    byte[] payload = new byte[in.readUnsignedShort()];
                    in.readFully(payload);
                    StringBuilder line = new StringBuilder("packet " + type + " [");
                    for (int i = 0; i < payload.length; i++) {
                        line.append(i == 0 ? "" : " ").append(payload[i]);
                    }
                    System.out.println(line.append("]"));
                }
            } catch (IOException e) {
                System.out.println("client gone");
                client = null;
            }
        }
    }

    static void readInput() {
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        try {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                try {
                    send(line);
                } catch (RuntimeException | IOException e) {
                    System.out.println("not sent: " + e);
                }
            }
        } catch (IOException e) {
        }
    }

    static void send(String line) throws IOException {
        String[] parts = line.split(" (?=[ihbzu]:)");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (int i = 1; i < parts.length; i++) {
            String value = parts[i].substring(2);
            switch (parts[i].charAt(0)) {
                case 'i' -> out.writeInt(Integer.parseInt(value.trim()));
                case 'h' -> out.writeShort(Short.parseShort(value.trim()));
                case 'b' -> out.writeByte(Byte.parseByte(value.trim()));
                case 'z' -> out.writeBoolean(Boolean.parseBoolean(value.trim()));
                default -> out.writeUTF(value);
            }
        }
        if (client == null) {
            throw new IOException("no client");
        }
        synchronized (client) {
            client.writeByte(Integer.parseInt(parts[0].trim()));
            client.writeShort(bytes.size());
            bytes.writeTo(client);
            client.flush();
        }
        System.out.println("sent " + line);
    }
}
