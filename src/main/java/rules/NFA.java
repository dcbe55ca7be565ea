/*
 * Compiles a rule written as a word pattern into a state machine, matches it against a sentence
 * (Cumle) and replays the accepted path to build a list of result objects. createNFA walks the AST
 * sibling chain, builds sub-machines for groups and ?, *, + nodes, and splices them onto the
 * current tail state fin. matches simulates the machine word by word and records, for each word,
 * the edges taken; on acceptance it walks those records backwards from fin, inserting empty edges,
 * to fill path. action must run after a successful matches, because it reads path and cumle and
 * runs each edge's processAction in order. writeNFA turns rule text into Java source for a
 * subclass whose constructor rebuilds the same graph, using codifyPattern and codifyAction to
 * generate matcher and action code, with abbreviations taken from the shared static keymap.
 */
package rules;

import arac.zivir.MyFileWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import yapi.Cumle;
import yapi.MyKelime;

/**
 * T is the element type of the list that action builds; the states and start members used
 * throughout come from Automata.
 */
public class NFA<T> extends Automata {

	/**
	 * Single accepting state, and while createNFA runs, the tail that the next piece is attached
	 * to. matches sizes its alreadyOn array as fin.no + 1, so every state number must lie between
	 * 0 and fin's number.
	 */
	protected State fin;
	/** The AST from which the NFA is created */
	protected final AST ast;

	/**
	 * Filled by matches only when the sentence is accepted, ordered from start to fin, with empty
	 * edges included; action and printPath read it, so both need a prior successful match.
	 */
	Deque<FullEdge> path;

	/**
	 * Set by matches and read by action, so action always uses the sentence given to the most
	 * recent matches call.
	 */
	private Cumle cumle = null;
	private Vector<T> ret;

	protected String cl; // class of the elements of the returned list
	protected String supercl; // supercl \subseteq cl

	/**
	 * Abbreviations mapped to full type names for resolveAbbreviations; it is static, so entries
	 * added by .abbr directives in writeNFA stay for every later rule in the same run.
	 */
	static HashMap<String, String> keymap = new HashMap<String, String>();
	static {
		keymap.put("I", "IsimAnlamTipi");
		keymap.put("IAT", "IsimAnlamTipi");
		keymap.put("Y", "YuklemAnlamTipi");
		keymap.put("YAT", "YuklemAnlamTipi");
		keymap.put("K", "net.zemberek.yapi.KelimeTipi");
		keymap.put("T", "net.zemberek.yapi.KelimeTipi");
	}
	static String defaultField = "icerik";
	/**
	 * Must stay the getter form of defaultField, as fieldToGetter would produce it ("icerik"
	 * becomes getIcerik), followed by "()".
	 */
	static String defaultFieldGetter = "getIcerik()";
	static final char NEGATION_SIGN = '~';
	/**
	 * Operators recognised next to $A in codifyAction.
	 */
	static final String[] operators = { "=", "+", "+=" };
	static final Pattern opregex;
	static {
		// "+=" must be tried before "+" in the alternation
		StringBuilder sb = new StringBuilder();
		// The finished regex is \+=|=|\+, so "+=" wins over a lone "+". The loop stops before the
		// last array entry because that entry is already emitted here, which relies on "+="
		// staying last in operators.
		sb.append("\\+=");
		for (int i = 0; i < operators.length - 1; i++) {
			sb.append('|');
			String s = operators[i];
			if (s.equals("+")) {
				sb.append("\\+");
				continue;
			}
			sb.append(s);
		}
		opregex = Pattern.compile(sb.toString());
	}

	/**
	 * A prolog line exactly equal to this ends the directives; everything after it is the pattern
	 * body.
	 */
	private static final String startDirective = "...";
	private static final String returnDirective = ".ret";

	/**
	 * Prints one "from --> to" state pair per edge of the accepted path.
	 */
	public void printPath() {
		for (FullEdge fe : path)
			System.out.println(fe.in.no + "  -->   " + fe.edge.outs.no);
	}

	/**
	 * Each non-empty edge on the path consumes the next word of the sentence, and empty edges
	 * receive a null word. The list starts with one instance of cl created by reflection; a
	 * failure there is only printed and leaves the list empty. The Counter tracks which list
	 * element is current, for the generated $i and $p code.
	 */
	public List<T> action() {
		Counter i = new Counter();
		Iterator<MyKelime> cumleIt = cumle.iterator();
		ret = new Vector<T>();

		try {
			@SuppressWarnings("unchecked")
			Class<T> cs = (Class<T>) Class.forName(cl);
			ret.add(cs.newInstance());
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		cumleIt = cumle.iterator();

		for (FullEdge fe : path) {
			Edge e = fe.edge;
			MyKelime k = null;
			// KelimeMatcher.E is compared by identity; writeNFA also emits that same shared
			// instance for empty edges, so this test holds in generated subclasses.
			if (e.matcher != KelimeMatcher.E)
				k = cumleIt.next();

			try {
				e.processAction(k, ret, i);
			} catch (Exception ex) {
				System.err.println("kelime: " + k);
				ex.printStackTrace();
				// Any failing edge action discards everything built so far and yields an empty
				// list.
				return new Vector<T>(0);
			}
		}
		return ret;
	}

	void print() {
		super.print();
		System.out.println("Start State....: " + start.no + "\nFinal State....: " + fin.no);
		System.out.println();
	}

	/**
	 * Used by generated subclasses, whose constructors fill states, start and fin themselves.
	 */
	protected NFA() {
		this.ast = null;
	}

	NFA(String regex) {
		ast = new AST(regex);
		createNFA(ast.head);
	}

	NFA(AST ast) {
		this.ast = ast;
		createNFA(ast.head);
	}

	/**
	 * Builds a sub-machine for a group or repetition body, starting from the child node and
	 * following its siblings.
	 */
	private NFA(ASTNode node) {
		this.ast = null;
		createNFA(node);
	}

	/**
	 * Fast path assumes that a state's index in states equals its number, which writeNFA's
	 * generated constructors keep. If that slot has another number, or get throws
	 * ArrayIndexOutOfBoundsException, a linear scan is used; null means no such state.
	 */
	protected State getState(int no) {
		Integer num = Integer.valueOf(no);
		State st = null;

		try {
			st = states.get(no);
			if (st.no.equals(num))
				return st;
		} catch (ArrayIndexOutOfBoundsException e) {
		}

		for (State s : states)
			if (s.no.equals(num))
				return s;
		return null;
	}

	/**
	 * Quoted values pass unchanged; a whole key is replaced directly; otherwise each dot-separated
	 * part is replaced on its own. For example "K.ISIM" has no direct entry, so it becomes
	 * "net.zemberek.yapi.KelimeTipi.ISIM".
	 */
	static String resolveAbbreviations(String s) {
		if (s.isEmpty())
			return s;

		char firstChar = s.charAt(0);
		if (firstChar == '\'' || firstChar == '"')
			return s;

		String val = keymap.get(s);
		if (val != null)
			return val;

		String[] parts = s.split("\\.");
		// A single unknown name without dots is returned as is.
		if (parts.length < 2)
			return s;

		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < parts.length; i++) {
			val = keymap.get(parts[i]);
			if (val != null)
				sb.append(val);
			else
				sb.append(parts[i]);
			if (!(i == parts.length - 1))
				sb.append('.');
		}
		return sb.toString();
	}

	/**
	 * Turns "kok" into "getKok" by subtracting 32 from the first letter, which upper-cases only an
	 * ASCII lowercase letter. An empty input makes cs[3] fall outside the three-element array.
	 */
	static String fieldToGetter(String x) {
		int len = x.length();
		char[] cs = new char[len + 3];
		cs[0] = 'g';
		cs[1] = 'e';
		cs[2] = 't';
		x.getChars(0, len, cs, 3);
		cs[3] -= 32;
		return String.valueOf(cs);
	}

	/**
	 * Token kinds produced by tokenize for the boolean matcher syntax.
	 */
	static enum TType {
		LITERAL, OR, LPAREN, RPAREN, AND, NOT
	}

	static class Token {
		TType type = null;
		String s = null;

		Token() {

		}

		Token(String s, TType type) {
			this.s = s;
			this.type = type;
		}
	}

	/**
	 * The regex alternatives are: a whitespace run, &, |, ~, a parenthesis, or a literal made of
	 * non-space, non-parenthesis characters, optionally followed by an empty "()" and a ":value"
	 * suffix. At each position the one-character alternatives are tried first, but a literal
	 * swallows any & or | glued to it. Whitespace or & becomes AND only after a LITERAL or RPAREN,
	 * so placing operands side by side means conjunction. An AND just before | or ), or at the
	 * end, is removed. For "a b | c" the tokens are a, AND, b, OR, c.
	 */
	static Vector<Token> tokenize(String s) {
		Vector<Token> tokens = new Vector<>();
		String pattern = "\\s++|&|\\||~|\\(|\\)|([^\\s\\(\\)]++(\\(\\))?(:\\S*)?)";
		Matcher m = Pattern.compile(pattern).matcher(s.trim());
		TType lastType = null;

		while (m.find()) {
			s = m.group().trim();
			Token t = null;

			// Whitespace matches trim to the empty string, so they are handled together with an
			// explicit &.
			if (s.isEmpty() || s.equals("&")) {
				if (lastType == TType.LITERAL || lastType == TType.RPAREN)
					t = new Token(s, TType.AND);
				else
					t = null;
			} else if (s.equals("|")) {
				if (lastType == TType.AND) {
					tokens.remove(tokens.size() - 1); // drop the AND token added just before
				}
				t = new Token(s, TType.OR);
			} else if (s.equals("~"))
				t = new Token(s, TType.NOT);
			else if (s.equals("("))
				t = new Token(s, TType.LPAREN);
			else if (s.equals(")")) {
				if (lastType == TType.AND) {
					tokens.remove(tokens.size() - 1); // drop the AND token added just before
				}
				t = new Token(s, TType.RPAREN);
			} else
				t = new Token(s, TType.LITERAL);

			if (t != null) {
				lastType = t.type;
				tokens.add(t);
			}
		}

		if (lastType == TType.AND) {
			tokens.remove(tokens.size() - 1); // drop a trailing AND token
		}

		return tokens;
	}

	/*
	 * Translates a matcher pattern into the body of a matches(MyKelime k)
	 * method.
	 */
	static String codifyPattern(String pattern) {
		// A blank pattern gives a matcher that accepts every word.
		if ((pattern = pattern.trim()).isEmpty())
			return "return true;\n";

		StringBuffer sb = new StringBuffer();
		sb.append("/* " + pattern + " */\n");
		sb.append("Object o = null; \n");
		sb.append("if ( ");

		Vector<Token> tokens = tokenize(pattern);
		// Tokens are copied in order, so the precedence of !, && and || in the generated code is
		// Java's own. For 'a' the condition becomes ((o = k.getIcerik()) != null &&
		// o.equals("a")).
		for (Token t : tokens) {

			switch (t.type) {

			case RPAREN:
				sb.append(")");
				break;

			case LPAREN:
				sb.append("(");
				break;

			case NOT:
				sb.append(" ! ");
				break;

			case LITERAL:
				sb.append(literalToCode(t.s));
				break;

			case AND:
				sb.append(" && ");
				break;

			case OR:
				sb.append(" || ");
				break;

			}

		}

		sb.append(" )\n\t return true; \n return false;");

		return sb.toString();
	}

	/*
	 * Produces the expression that reads a field or calls a method of k.
	 */
	static String getCall(String s) {

		int lparen_ix = s.indexOf('(');

		if (lparen_ix > 0) {
			String callee = s.substring(0, lparen_ix);
			String param = resolveAbbreviations(s.substring(lparen_ix + 1, s.length() - 1));
			return "k." + callee + "(" + param + ")";
		} else {
			// this is not a method call but a member (field) access
			return "k." + fieldToGetter(s) + "()";
		}
	}

	/**
	 * As the name indicates, translates just any literal to code
	 */
	static String literalToCode(String pattern) {

		StringBuffer sb = new StringBuffer();

		String[] pair = pattern.replace('\'', '"').split(":");

		if (pair.length == 1) {
			// If just a value is given without ":" sign, it is compared with
			// the default field (icerik)
			if (pair[0].contains("(")) {
				// A bare name with '(' is used as a boolean call on the word instead of being
				// compared with the default field.
				sb.append(getCall(pair[0]));
			} else {
				// Here the value is used without abbreviation lookup, unlike the value after a
				// colon.
				sb.append("((o = k." + defaultFieldGetter + ") != null && o.equals(" + pair[0] + "))\n");
			}
		} else if (pair.length == 2) {
			String value = resolveAbbreviations(pair[1]);

			String callee = getCall(pair[0]);

			sb.append("((o = " + callee + ") != null && o.equals(" + value + "))");
		}

		return sb.toString();
	}

	@Deprecated
	static String codifyPattern1(String pattern) {

		StringBuffer sb = new StringBuffer();
		sb.append("/* " + pattern + " */\n");
		sb.append("Object o = null; \n");

		if (pattern.isEmpty()) {
			return " return true; \n";
		}

		pattern = pattern.replace('\'', '"');

		String[] conjucts = pattern.split("\\s+");

		for (int i = 0; i < conjucts.length; i++) {

			boolean isNegation = false;
			if (conjucts[i].charAt(0) == NEGATION_SIGN) {
				isNegation = true;
				conjucts[i] = conjucts[i].substring(1);
			}

			String[] pair = conjucts[i].split(":");

			if (pair.length == 0 || pair.length > 2) {
				throw new RuntimeException("There is an error in the template in line " + ":\n" + "<" + pattern + ">");

			} else if (pair.length == 1) {
				// If just a value is given without ":" sign, it is compared
				// with the default field (icerik)
				String param = resolveAbbreviations(pair[0]);

				int lparen_ix = pair[0].indexOf('(');

				if (lparen_ix != -1) {
					String callee = pair[0].substring(0, lparen_ix);
					param = resolveAbbreviations(pair[0].substring(lparen_ix + 1, pair[0].length() - 1));

					sb.append("if( ");
					// Without ~ the condition is negated, so a failing condition rejects the word;
					// with ~ a true condition rejects it.
					if (!isNegation)
						sb.append('!');
					sb.append("k." + callee + "(" + param + ")) return false; \n");
				} else {
					sb.append("o = k." + defaultFieldGetter + "; \n");
					sb.append("if( ");
					if (!isNegation)
						sb.append('!');
					sb.append("(o != null && o.equals(" + param + "))) return false; \n");
				}

			} else {

				String[] fields = pair[0].split("\\|");
				String[] values = pair[1].split("\\|");

				// codes for reaching the values
				String[][] valueCodes = new String[fields.length][values.length];
				String[] assCodes = new String[fields.length];

				for (int k = 0; k < fields.length; k++) {
					String field = fields[k];

					int lparen_ix = field.indexOf('(');
					if (lparen_ix != -1) {
						String callee = field.substring(0, lparen_ix);
						String calleeParam = resolveAbbreviations(field.substring(lparen_ix + 1, field.length() - 1));

						assCodes[k] = "(o = k." + callee + "(" + calleeParam + "))!= null";
					} else {
						String getter = fieldToGetter(field);
						assCodes[k] = "(o = k." + getter + "()) != null";
					}

					for (int j = 0; j < values.length; j++) {
						String param = resolveAbbreviations(values[j]);
						valueCodes[k][j] = "o.equals(" + param + ")";
					}
				}

				// produce the following syntax
				// if ( !((assCode1 && (valCode1 || valCode2)) || ...) )
				// return false ;
				sb.append("if( ");
				if (!isNegation)
					sb.append('!');
				sb.append("(");

				for (int k = 0; k < fields.length; k++) {

					if (k != 0)
						sb.append(" || ");

					sb.append("(" + assCodes[k] + " && (");

					sb.append(valueCodes[k][0]);
					for (int j = 1; j < values.length; j++) {
						sb.append(" || " + valueCodes[k][j]);
					}

					sb.append(")" + ")");
				}

				sb.append("))\n" + "\t return false; \n");
			}

		}

		sb.append("return true; \n");
		return sb.toString();
	}

	/**
	 * Translates a rule action into the body of the generated processAction
	 * method, replacing the $0, $1, $p, $i, $A and this placeholders
	 */
	static String codifyAction(String action, String cl, String supercl) {

		if (action == null || action.isEmpty())
			return "";

		StringBuffer sb = new StringBuffer();

		String listType = "List<" + cl + ">";

		sb.append(listType + " l = (" + listType + ") ret; \n");
		// len is read once on entry, so $A loops skip elements appended by $i++ in the same
		// action.
		sb.append("int len = l.size(); \n");

		String auth_action = action;

		action = action.replace('\'', '"');
		action = action.replace("$0", "l.get(0)");
		action = action.replace("$1", "l.get(0)");
		action = action.replace("$p", "l.get(i.getVal()-1)");

		// Must run before the blanket "this" replacement, which would otherwise turn this.ad into
		// k.getIcerik().ad. After each replaceFirst the matcher is reset onto the changed text.
		Matcher thisdotmatcher = Pattern.compile("this\\.([^;\\s]+)").matcher(action);
		while (thisdotmatcher.find()) {
			String field = thisdotmatcher.group(1);
			// field is the rest of the expression: a method call or a member access
			if (field.contains("(")) {
				action = thisdotmatcher.replaceFirst("k." + field);
			} else {
				action = thisdotmatcher.replaceFirst("k." + fieldToGetter(field) + "()");
			}
			thisdotmatcher.reset(action);
		}

		action = action.replace("this", "k." + defaultFieldGetter);
		String[] lines = action.split(";");
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i].trim();
			// Checked before $i is replaced below; otherwise it would become l.get(i.getVal())++.
			if (line.equals("$i++")) {
				sb.append("ret.add(new " + cl + "() ); \n i.increment(); \n");
				continue;
			}

			line = line.replace("$i", "l.get(i.getVal())");

			int Aindex = line.indexOf("$A");
			if (Aindex >= 0) {

				Matcher m = opregex.matcher(line);
				int opindex = -1;

				// The operator must come after $A, so $A only works as an assignment target.
				if (m.find()) {
					opindex = m.start();
					if (opindex < Aindex) {
						throw new RuntimeException("$A can only be used for L values, the line ..:\n\t" + auth_action);
					}
				} else {
					throw new RuntimeException("Please check your rule, the line ..:\n\t" + auth_action);
				}

				String op = m.group();
				// "=" repeats the statement once for each element index j.
				if (op.equals("=")) {
					line = ("for(int j=0; j<len; j++) { \n" + (line.replace("$A", "l.get(j)")) + "; \n") + "}";
				} else if (op.equals("+=")) {
					line = line.replace("$A", "l.get(j)");
					String[] ss = line.split("\\s*\\+=\\s*");

					line = "String s = " + ss[0] + " ; \n" + "if( s == null ) { \n" + "s = " + ss[1] + "; \n"
							+ "} \n" + "else { \n" + "s += (\" \" + " + ss[1] + "); \n" + "} \n" + ss[0] + " = s; \n";

					line = "for(int j=0; j<len; j++) { \n" + line + "}";
				}

			} else if (line.matches("(?m).+\\+=.+")) {
				String[] ss = line.split("\\s*\\+=\\s*");

				line = "{ String s = " + ss[0] + " ; \n" + "if( s == null ) { \n" + "s = " + ss[1] + "; \n" + "} \n"
						+ "else { \n" + "s += (\" \" + " + ss[1] + "); \n" + "} \n" + ss[0] + " = s; \n}";

			}

			sb.append(line);
			sb.append("; \n");

		}

		sb.append("ret = l; \n");
		return sb.toString();
	}

	public static NFA<?> writeNFA(String rule, File f, String packageName) throws Exception {
		// Numbering restarts at 0 so the generated constructor's states are numbered from zero;
		// the previous counter is restored before returning.
		int stateno_backup = State.lastStateNo;
		State.lastStateNo = 0;

		// strip /* */ comments from the rule
		rule = rule.replaceAll("(?s)/\\*.+?\\*/", "");
		// strip # comments
		rule = rule.replaceAll("#.*", "");

		BufferedReader in = new BufferedReader(new StringReader(rule));
		String line;
		StringBuffer sb = new StringBuffer();

		sb.append("package rules." + packageName + "; \n\n");

		// Prolog: directives (.ret, .import, .abbr) until the start directive
		String supercl = null;
		String cl = null;
		// Lines starting with @ and any unrecognised lines are skipped. Without an exact "..."
		// line the whole text is read as prolog and the body is empty.
		while ((line = in.readLine()) != null) {

			if (line.equals(startDirective)) {
				break;
			} else if (line.startsWith("@")) {
				continue;
			} else if (line.startsWith(returnDirective)) {

				// e.g. ".ret LinkedList(Anlam)": list class and element class
				line = line.substring(returnDirective.length()).trim();
				int lparenindex = line.indexOf('(');

				if (lparenindex != -1) {
					// Text inside the parentheses becomes supercl, the generic argument of the
					// generated class; text before them becomes cl, the class instantiated at
					// runtime.
					supercl = line.substring(lparenindex + 1, line.length() - 1).trim();
					cl = line.substring(0, lparenindex).trim();
				} else {
					cl = line;
					supercl = cl;
				}

			} else if (line.startsWith(".import")) {
				System.err.println("!! import ");
				// ".import a.B" becomes "import a.B;" in the generated file.
				sb.append(line.substring(1));
				if (!line.endsWith(";"))
					sb.append(';');
				sb.append('\n');

			} else if (line.startsWith(".abbr")) {
				System.err.println("!! abbreviation ");
				String[] parts = line.split("\\s+");
				if (parts.length != 3)
					throw new RuntimeException(".abbr directive must take 2 curried arguments");

				// ".abbr name value" adds to the shared keymap, affecting this rule and all later
				// ones.
				keymap.put(parts[1], parts[2]);
			}
		}

		StringBuffer ast_sb = new StringBuffer();

		// the body of the rule
		while ((line = in.readLine()) != null) {
			ast_sb.append(line).append('\n');
		}

		AST ast = new AST(ast_sb.toString());
		// Built only so its states and edges can be written out; it is also returned to the
		// caller.
		NFA<?> n = new NFA<Object>(ast);

		// The generated class name is the file name without ".java", so it must be a valid Java
		// identifier.
		String name = f.getName().replaceFirst("\\.java", "");

		sb.append("import java.util.*; \n" + "import java.io.*; \n" + "import javax.swing.*; \n"
				+ "import arac.*; \n" + "import arac.zivir.*; \n" + "import anlam.*; \n" + "import dbase.*; \n"
				+ "import lexicon.*; \n" + "import yapi.*; \n" + "import rules.*; \n\n");

		sb.append("@SuppressWarnings({\"unused\", \"unchecked\"}) \n");
		sb.append("public class " + name + " extends rules.NFA<" + supercl + ">{ \n");

		sb.append("");

		// Constructor start
		sb.append("");
		sb.append("\t public " + name + "(){ \n");
		sb.append(" cl      = " + '"' + cl + '"' + " ;\n" + " supercl = " + '"' + supercl + '"' + " ;\n"
				+ " states  = new Vector<State>(" + n.states.size() + ") ;\n");

		for (State st : n.states) {
			sb.append("states.add( new State(" + (st.no) + ") ); \n");
		}

		sb.append(" start = getState(" + n.start.no + "); \n" + " fin   = getState(" + n.fin.no + "); \n");

		// Constructor body and end
		int states_length = n.states.size();
		sb.append("Edge e=null; \n");
		sb.append("State st=null; \n");
		sb.append("KelimeMatcher m = null; \n");

		// Edges are emitted in their original order, which matters because matches follows only
		// the first usable edge of a state.
		for (int i = 0; i < states_length; i++) {
			State<?> st = n.states.get(i);
			sb.append("\n st = states.get(" + i + "); \n" + " st.edges = new Vector<Edge>(" + st.edges.size()
					+ "); \n");

			for (Edge ed : st.edges) {
				// Non-empty edges get an anonymous matcher whose body comes from codifyPattern;
				// empty edges reuse KelimeMatcher.E, because matches and action recognise it by
				// identity.
				if (ed.matcher != KelimeMatcher.E) {

					sb.append("m = new KelimeMatcher() { \n public boolean matches(MyKelime k) { \n"
							+ codifyPattern(ed.matcher.pattern) + " } \n" + "}; \n");
				} else {
					sb.append("m = KelimeMatcher.E; \n");
				}

				// The action argument is null here; the behaviour lives in the overriding
				// processAction.
				sb.append("e = new Edge(m, getState(" + (ed.outs.no) + "), null ) { \n");
				sb.append("public void processAction(MyKelime k, List ret, Counter i){ \n");
				sb.append(codifyAction(ed.action, cl, supercl));
				sb.append("}\n};" + " \n");
				sb.append("st.edges.add(e); \n");

			}
		}

		sb.append("\t } \n\n");

		sb.append("} \n");

		MyFileWriter out = new MyFileWriter(f, "UTF-8");
		out.write(sb.toString());
		out.close();

		State.lastStateNo = stateno_backup;

		return n;
	}

	/**
	 * Connects two nfas sequentially so that the whole acts as x followed by
	 * n (the start state of n is merged into x.fin, and x.fin becomes n.fin)
	 */
	private void appendNFA(NFA<T> x, NFA<T> n) {

		// States other than the starting state must be added
		for (State st : n.states) {
			if (st != n.start)
				x.states.add(st);
		}

		// Redirect edges pointing to n.start towards x.fin
		for (State<?> st : n.states) {

			if (st == n.start)
				continue;

			for (Edge e : st.edges) {

				if (e.outs == n.start) {
					st.edges.remove(e);
					st.addEdge(new Edge(e.matcher, x.fin, e.action));
				}
			}
		}

		// Add the outgoing edges of the start state of n to the final state of x
		for (Edge e : (List<Edge>) n.start.edges)
			x.fin.addEdge(e);

		x.fin = n.fin;
	}

	/**
	 * Builds the states and edges from the sibling chain starting at current
	 */
	private void createNFA(ASTNode current) {
		start = new State();
		states.add(start);
		fin = start;

		while (current != null) {
			NFA<T> n = null;

			if (current.dummy) {
				// empty transition carrying only an action
				State newFin = new State(); // next final
				fin.addEdge(new Edge(KelimeMatcher.E, newFin, current.action));
				states.add(newFin);
				fin = newFin;
			} else if (current.val.equals("?") || current.val.equals("*") || current.val.equals("+")) {
				n = new NFA<T>(current.child);

				if (current.val.equals("?")) {
					fin.addEdge(new Edge(KelimeMatcher.E, n.fin));
					appendNFA(this, n);
				} else {
					State newFin = new State(); // next final

					states.addAll(n.states);
					states.add(newFin);

					fin.addEdge(new Edge(KelimeMatcher.E, n.start));

					// fin -> newFin if zero repetitions are allowed (i.e., *)
					if (!current.val.equals("+")) {
						fin.addEdge(new Edge(KelimeMatcher.E, newFin));
					}

					// n.fin -> n.start for repetition
					if (!current.val.equals("?"))
						n.fin.addEdge(new Edge(KelimeMatcher.E, n.start));

					// n.fin -> newFin
					n.fin.addEdge(new Edge(KelimeMatcher.E, newFin));
					fin = newFin;
				}
			} else if (current.val.equals("(")) {
				n = new NFA<T>(current.child);
				appendNFA(this, n);
			} else if (current.val.matches("^\\s+$")) {
				throw new RuntimeException("This can't be possible");
			} else { // Literal
				{
					State newFin = new State(); // next final
					states.add(newFin);

					fin.addEdge(new Edge(new KelimeMatcher(current.val), newFin, current.action));
					fin = newFin;
				}
			}

			if (n != null) {
				// the states now belong to this NFA
				n.states = null;
				n = null;
			}

			current = current.sibling;

		}

	}

	/**
	 * Marks s and every state reachable from it by empty transitions, pushing
	 * them onto newStates
	 */
	private void addState(State<?> s, boolean alreadyOn[], Stack<State> newStates) {
		// The flag is set before recursing, so the empty-edge loops made for * and + end instead
		// of recursing forever.
		alreadyOn[(Integer) s.no] = true;
		newStates.push(s);
		for (Edge e : s.edges)
			if (e.matcher == KelimeMatcher.E && !alreadyOn[(Integer) e.outs.no]) {
				addState(e.outs, alreadyOn, newStates);
			}
	}

	@Override
	public boolean matches(Cumle cumle) {
		Vector<Vector<FullEdge>> allTransitions = new Vector<Vector<FullEdge>>();
		this.cumle = cumle;
		// Java already initialises these to false; the array is indexed by state number.
		boolean alreadyOn[] = new boolean[(Integer) fin.no + 1];
		for (int i = 0; i < alreadyOn.length; i++)
			alreadyOn[i] = false;

		Stack<State> oldStates = emptyClosure(start);
		Stack<State> newStates = new Stack<State>();
		Vector<FullEdge> trans = new Vector<FullEdge>(oldStates.size());

		Iterator<MyKelime> it = cumle.iterator();
		while (it.hasNext()) {
			// Sorting fixes the order in which states are popped, and so which state claims a
			// shared target first.
			Collections.sort(oldStates);

			MyKelime kelime = it.next();

			trans = new Vector<FullEdge>();
			while (!oldStates.isEmpty()) {
				State<?> st = oldStates.pop();

				// only the first usable edge of each state is followed
				edgesloop: for (Edge e : st.edges) {

					if (!(e.matcher.matches(kelime)) || alreadyOn[(Integer) e.outs.no]) {
						continue edgesloop;
					}

					addState(e.outs, alreadyOn, newStates); // also adds the states
															// reachable by empty
															// transitions

					trans.add(new FullEdge(st, e));
					break edgesloop;
				}
			}

			allTransitions.add(trans);

			// Flags are cleared here so the next word starts with none set; they only kept targets
			// from being added twice within one step.
			while (!newStates.isEmpty()) {
				State st = newStates.pop();
				alreadyOn[(Integer) st.no] = false;

				oldStates.push(st);
			}
		}

		Collections.sort(oldStates);

		boolean matched = false;
		for (State st : oldStates)
			if (st == fin) {
				matched = true;
				break;
			}
		if (!matched)
			return false;

		path = new LinkedList<FullEdge>();

		int num_levels = allTransitions.size();
		State lastS = fin;
		Vector<State> closure;

		// Going backwards from fin, each level looks for a recorded edge that reaches lastS
		// directly or through empty edges. The empty edges are prepended, then the edge itself,
		// and lastS moves to that edge's source.
		for (int i = num_levels - 1; i >= 0; i--) {
			Vector<FullEdge> level = allTransitions.get(i);
			for (FullEdge t : level) {
				if (t.edge.outs == lastS) // trivial
				{
					path.addFirst(t);
					lastS = t.in;
					break;
				}

				closure = emptyClosure(t.edge.outs);
				if (closure.contains(lastS)) {
					// get the E transitions to lastS
					Deque<FullEdge> emptyTrans = emptyTransitions(closure, /* from */t.edge.outs, /* to */lastS);
					int num_Es = emptyTrans.size();
					while (num_Es-- > 0)
						path.addFirst(emptyTrans.removeLast());

					path.addFirst(t);
					lastS = t.in;
					break;
				}

			}
		}

		// closure transitions to add into first
		closure = emptyClosure(start);
		Deque<FullEdge> emptyTrans = emptyTransitions(closure, /* from */start, /* to */lastS);
		int num_Es = emptyTrans.size();
		while (num_Es-- > 0)
			path.addFirst(emptyTrans.removeLast());

		return matched;
	}

	/**
	 * Note that the closure parameter is consumed by the call
	 */
	private Deque<FullEdge> emptyTransitions(Vector<State> closure, State first, State last) {
		Deque<FullEdge> trans = new LinkedList<FullEdge>();

		Edge ed = null;
		while (first != last) {
			if ((ed = first.hasEdgeTo(last)) != null) {
				closure.remove(first);
				trans.addFirst(new FullEdge(first, ed));
				last = first;
				continue;
			}

			edgesloop: for (State st : closure) {
				if ((ed = st.hasEdgeTo(last)) != null) {
					closure.remove(st);
					trans.addFirst(new FullEdge(st, ed));
					last = st;
					break edgesloop; // while
				}
			}
		}

		return trans;
	}

	static RuleBase rb = new RuleBase();

	/**
	 * Generates a sample rule that returns String values, with a repetition followed by an
	 * optional group.
	 */
	static void generate() {
		String rule = ".ret String\n...\n(<'a'>+<'b'>)*(<'a'><'b'><'b'>?)?";
		rb.generate(rule, "denemeRules", 0);

	}

	/**
	 * Demo: generates the sample rule, loads rules through rb.loadRuleBinaries from
	 * bin/rules/denemeRules, and prints the machine and path of each rule that matches "a b a b".
	 */
	public static void main(String args[]) throws Exception {

		generate();

		Cumle cumle = new Cumle("a", "b", "a", "b");

		Vector<NFA> rules1 = new Vector<NFA>();

		rb.loadRuleBinaries(rules1, new File("bin/rules/denemeRules"), null);
		System.out.println("# of rules..: " + rules1.size());
		for (NFA nfa : rules1) {
			if (nfa.matches(cumle)) {
				System.out.println("matched");
				nfa.print();
				nfa.printPath();
			}
		}

	}

	/**
	 * Edge is used here only through its target outs, so the source state is stored alongside it
	 * for backtracking and printing.
	 */
	private class FullEdge {
		State in;
		Edge edge;

		FullEdge(State in, Edge edge) {
			this.in = in;
			this.edge = edge;
		}

		public String toString() {
			return in.no + "," + edge.outs.no;
		}
	}
}
