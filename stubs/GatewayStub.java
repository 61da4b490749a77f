/*
 * Stand-in for the payment gateway's SOAP web service, which cannot be had here. It is not the
 * gateway: it answers the three operations that com.renrora.valreria.GatewaySoapBindingStub sends
 * to /upp/services/Gateway, the UPP payment query from the transactions in stubs/transactions.txt.
 * Start from the project root: java stubs/GatewayStub.java <port>
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GatewayStub {

	//Query response codes of the 0790 answer
	private static final String FOUND = "00";
	private static final String NOT_FOUND = "01";

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
		System.out.println("Gateway stand-in on http://127.0.0.1:" + args[0] + "/upp/services/Gateway");
	}

	//Starts the stand-in on 127.0.0.1 at the port given, 0 for a free one
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/upp/services/Gateway", exchange -> {
			String body;
			int status = 200;
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
				Element operation = firstElement(envelope.getElementsByTagNameNS(envelope.getNamespaceURI(), "Body").item(0));
				Map<String, String> request = new HashMap<>();
				for (Node field = firstElement(operation).getFirstChild(); field != null; field = field.getNextSibling()) {
					if (field instanceof Element) {
						request.put(field.getLocalName(), field.getTextContent());
					}
				}
				Map<String, String> answer = new LinkedHashMap<>();
				if (operation.getLocalName().equals("UPPPaymentQuery")) {
					answer.put("h001_MTI", "0790");
					query(request, answer);
				} else {
					answer.put("h001_MTI", String.format("%04d", Integer.parseInt(request.get("h001_MTI")) + 10));
					answer.put("f001_MID", request.get("f001_MID"));
				}
				body = "<ns1:" + operation.getLocalName() + "Response xmlns:ns1=\"" + operation.getNamespaceURI() + "\"><"
						+ operation.getLocalName() + "Return>";
				for (Map.Entry<String, String> field : answer.entrySet()) {
					body += "<" + field.getKey() + ">" + escape(field.getValue()) + "</" + field.getKey() + ">";
				}
				body += "</" + operation.getLocalName() + "Return></ns1:" + operation.getLocalName() + "Response>";
			} catch (Exception ex) {
				status = 500;
				body = "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>" + escape(String.valueOf(ex)) + "</faultstring></soapenv:Fault>";
			}
			byte[] response = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
					+ body + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(status, response.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(response);
			}
		});
		server.start();
		return server;
	}

	//Answers the transaction of the request's MID and MRN, every column of the data file, empty where it has none
	private static void query(Map<String, String> request, Map<String, String> answer) throws IOException {
		List<String> lines = Files.readAllLines(Paths.get("stubs", "transactions.txt"), StandardCharsets.UTF_8);
		lines.removeIf(line -> line.startsWith("#") || line.trim().isEmpty());
		String[] columns = lines.get(0).split("\\|", -1);
		Map<String, String> transaction = null;
		for (String line : lines.subList(1, lines.size())) {
			Map<String, String> row = new HashMap<>();
			String[] values = line.split("\\|", -1);
			for (int i = 0; i < columns.length; i++) {
				row.put(columns[i], i < values.length ? values[i] : "");
			}
			if (row.get("f001_MID").equals(request.get("f001_MID")) && row.get("f263_MRN").equals(request.get("f263_MRN"))) {
				transaction = row;
			}
		}
		answer.put("f274_QRespCode", transaction != null ? FOUND : NOT_FOUND);
		if (transaction == null) {
			transaction = new HashMap<>();
			transaction.put("f001_MID", request.get("f001_MID"));
			transaction.put("f263_MRN", request.get("f263_MRN"));
		}
		for (String column : columns) {
			answer.put(column, transaction.getOrDefault(column, ""));
		}
	}

	private static Element firstElement(Node parent) {
		Node node = parent.getFirstChild();
		while (node != null && !(node instanceof Element)) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}

	private static String escape(String value) {
		return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
