/*
 * Reads a whole file or stream into memory and turns it into a flat list of nodes, from either the
 * binary SERZ layout or XML. In the binary form each record starts with a byte: 0xff defines a new
 * tag, followed by its kind and usually a name, and stores it in a table of 255 slots, while any
 * other byte reuses the tag in that slot. The chosen tag then reads its own data from the shared
 * RWByteBuffer. Nodes are collected in order until the buffer ends, and pushBack lets a caller
 * hand one node back to the next buildNode.
 */
package ch.tkl.rwbase;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class ReadSerz {
	/**
	 * Collects every tag name seen by any reader; the set is shared across instances and threads.
	 */
	private static final Set<String> allTags = ConcurrentHashMap.newKeySet();
	/**
	 * Largest string table size seen by any reader, updated after each successful parse.
	 */
	private static int maxStringIndex = 0;
	public Path currentFile = null;
	private Tag[] tags = new Tag[256];
	private int lastTag = 0;
	private int tagCount = 0;
	private int tagOverflow = 0;
	private RWByteBuffer bb;
	private int startPosition;

	public boolean buildNodes(Path p) throws FileNotFoundException, IOException {
		currentFile = p;
		try (ByteChannel bc = Files.newByteChannel(p)) {
			// The buffer is sized from the file length, and the loop that follows reads until it
			// is full or the channel ends.
			ByteBuffer input = ByteBuffer.allocate((int)Files.size(p));
			while (input.hasRemaining() && bc.read(input) >= 0);
			input.flip();
			bb = new RWByteBuffer(input);
		}
		try {
			return buildNodes();
		} catch (BufferUnderflowException e) {
			throw new FileReadException("Invalid serz-file", e);
		}
	}

	public boolean buildNodes(File f) throws FileNotFoundException, IOException {
		currentFile = f.toPath();
		try (FileInputStream in = new FileInputStream(f)) {
			byte[] bytes = new byte[(int)f.length()];
			in.readNBytes(bytes, 0, bytes.length);
			bb = new RWByteBuffer(ByteBuffer.wrap(bytes));
		}
		return buildNodes();
	}

	public boolean buildNodes(InputStream is) throws IOException {
		bb = new RWByteBuffer(ByteBuffer.wrap(is.readAllBytes()));
		return buildNodes();
	}

	private boolean buildNodes() throws IOException {
		char[] header = new char[4];
		bb.read(header);
		String sHeader = new String(header);
		if (sHeader.equals("SERZ")) {
			// The four bytes after the header are skipped unread.
			bb.getInt();
			result = new ArrayList<>();
			buildNodes(result);
		} else if ("<?xm".equals(sHeader)) {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			try {
				// no external entities or DTDs
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				SAXParser parser = factory.newSAXParser();
				XmlReader reader = new XmlReader();
				// The whole content, header included, goes to the SAX parser, and XmlReader builds
				// the node list instead.
				parser.parse(new ByteArrayInputStream(bb.array()), reader);
				result = reader.getNodes();
			} catch (ParserConfigurationException e) {
				throw new IllegalArgumentException("XML error in " + currentFile.toAbsolutePath(), e);
			}  catch (SAXException e) {
				throw new IllegalArgumentException("XML error in " + currentFile.toAbsolutePath() + "\r\n" + e.toString());
			}
		} else {
			// Any other header is reported on the console, and the method returns false without
			// setting the node list.
			System.out.println("\nUngültiger Header '" + sHeader + "' in Datei "
					+ currentFile.toAbsolutePath());
			return false;
		}
		// XML input leaves the string table empty, so only binary input can raise this.
		maxStringIndex = Math.max(maxStringIndex, bb.numStrings());
		return true;
	}



	public void printInfo() {
		System.out.println("Current offset is " + String.format("%08x", bb.position()));
		System.out.println();
		System.out.println();

		bb.printStrings();

		for (int i=0;i<255;i++) {
			if (tags[i] != null) {
				System.out.println(i + ": " + tags[i]);
			}
		}
		System.out.println("Total tag count: " + tagCount);
		System.out.println("Total tag overflow count: " + tagOverflow);
	}

	public void buildNodes(List<Node> result) {
		while (bb.position() < bb.limit()) {
			result.add(buildNode());
		}
	}

	public Node buildNode() {
		// Recorded before the pushed-back check, so it reflects where the next read would start
		// even when a stored node is returned.
		startPosition = bb.position();
		if (pushBackNode != null) {
			Node result = pushBackNode;
			pushBackNode = null;
			return result;
		}
		if (bb.position() >= bb.limit()) {
			throw new InvalidNestingException("position >= fileSize in file " + currentFile.toAbsolutePath());
		}
		// Masked so the index is 0 to 255 rather than a negative byte.
		int index = bb.get() & 0xff;
		Tag tag;
		if (index == 0xff) { // New record
			int type = bb.get();
			switch (type) {
			case 0x42: // Blob
				tag = new BlobTag();
				break;
			case 0x43:
				tag = new SpecialTag43();
				break;
			case 0x4e: // Nil
				tag = new NilTag();
				break;
			case 0x41: { // MultiValue
				String name = bb.readString();
				tag = new MultiValueTag(name);
				allTags.add(name);
				} break;
			case 0x56: { // Value
				String name = bb.readString();
				tag = new ValueTag(name);
				allTags.add(name);
				} break;
			case 0x70: { // End
				String name = bb.readString();
				tag = new EndTag(name);
				allTags.add(name);
				} break;
			case 0x52: { // Ref
				String name = bb.readString();
				tag = new RefTag(name);
				allTags.add(name);
				} break;
			case 0x50: { // Struct
				String name = bb.readString();
				tag = new StructureTag(name);
				allTags.add(name);
				} break;
			default:
				throw new IllegalArgumentException(String.format("Unknown tag type %x at position %d (0x%2$04x) in file %s",
						type, bb.position() - 1, currentFile));
			}
			// Slots fill from 0; after 255 definitions lastTag wraps to 0 and new tags overwrite
			// the oldest slots, so after 300 definitions slots 0 to 44 hold the 256th to 300th
			// tags.
			tags[lastTag++] = tag;
			if (lastTag == 255) {
				lastTag = 0;
				tagOverflow++;
			}
			tagCount++;
		} else {
			// tagCount keeps counting past the wrap, so once 255 tags are defined every index
			// below 255 passes this check.
			if (index >= tagCount) {
				throw new IndexOutOfBoundsException(String.format("Tag index %d > %d at position %d (0x%3$04x) in file %s",
						index, tagCount, bb.position() - 1, currentFile));
			}
			tag = tags[index];
		}
		// The tag reads the rest of the record; a newly defined tag does so right after its
		// definition.
		return tag.buildNode(this);
	}

	public void printNodes() {
		// If no nodes have been built, result is null, and the NullPointerException from the loop
		// is caught along with the file errors.
		try (PrintWriter pw = new PrintWriter("xxx.xml", "UTF-8")) {
			XmlWriter w = new XmlWriter(pw);
			for (Node n : result) {
				n.write(w);
			}
			// PrintWriter keeps a write error to itself, so it is passed on here.
			if (pw.checkError()) throw new UncheckedIOException(new IOException("Cannot write xxx.xml"));
		} catch (FileNotFoundException | UnsupportedEncodingException
				| NullPointerException e) {
		}
	}

	private static Pattern POS_EXPONENT = Pattern.compile("^.*e\\d\\d$");
	private static Pattern NEG_EXPONENT = Pattern.compile("^.*e-\\d\\d$");
	private List<Node> result;
	private Node pushBackNode;

	public boolean isAtEnd() {
		return bb.position() == bb.limit();
	}

	public static String format(double value) {
		// Gives six significant digits; Java writes at least two exponent digits, e.g.
		// 1.00000e+07, which the steps below turn into 1.00000e+007, while 1.00000e-05 becomes
		// 1.00000e-005.
		String result = String.format(Locale.ROOT, "%.6g", value);
		int plusIndex = result.indexOf('+');
		// A three-digit exponent keeps its sign and is left as it is.
		if (plusIndex >= 0 && plusIndex == result.length() - 3) {
			result = result.substring(0, plusIndex) + result.substring(plusIndex+1);
		}
		if (POS_EXPONENT.matcher(result).matches()) {
			result = result.replace("e", "e+0");
		} else if (NEG_EXPONENT.matcher(result).matches()) {
			result = result.replace("e-", "e-0");
		} else if (result.contains(".") && !result.contains("e")) {
			while (result.endsWith("0")) {
				result = result.substring(0, result.length() - 1);
			}
			if (result.endsWith(".")) result = result.substring(0, result.length() - 1);
		}

		return result;
	}

	public void skip(int count) {
		bb.position(bb.position() + count);
	}

	public void position(int pos) {
		bb.position(pos);
	}

	public void pushBack(Node n) {
		// Only one node is held; a second call before buildNode replaces the first.
		pushBackNode = n;
	}

	public int startPosition() {
		return startPosition;
	}

	public Node getRootNode() {
		// Returns the first StructureNode in the top-level list, or null when there is none.
		for (int i=0;i<result.size();i++) {
			Node n = result.get(i);
			if (n instanceof StructureNode) return n;
		}
		return null;
	}

	public RWByteBuffer getRWByteBuffer() {
		return bb;
	}

	public static Set<String> allTags() {
		return Collections.unmodifiableSet(allTags);
	}

}
