/*
 * Turns source text into a Model, or into commands and reporters. tokenize splits the text once,
 * and then an index walks the tokens while next, expect, commands, command and reporter each
 * consume what they need. A model compiles in two passes, so a procedure can be called before it
 * is defined. Every error is a CompilerException that names the token where it was found. Each
 * command keeps its token and owner for runtime error reports, and a value is always a single
 * token, with no operators and no nesting.
 */
package nLogo.compiler;

import java.util.Vector;

import nLogo.command.Ask;
import nLogo.command.Call;
import nLogo.command.ClearOutput;
import nLogo.command.Command;
import nLogo.command.Constant;
import nLogo.command.GlobalVariable;
import nLogo.command.PatchVariable;
import nLogo.command.Plot;
import nLogo.command.Print;
import nLogo.command.Procedure;
import nLogo.command.Reporter;
import nLogo.command.Set;
import nLogo.command.SetCurrentPlot;

/**
 * Compiles model source (globals and procedures), command lines and reporters. Names are
 * upper-cased, so they ignore case.
 */
public class Compiler {

  /**
   * Each token keeps its text and its start offset in the source.
   */
  private final Vector tokens;
  private final Model model;
  // the component whose text holds the source; every command compiled keeps it
  private final Object owner;
  private int index = 0;

  public static Model compileModel(String source, Object owner) throws CompilerException {
    Model model = new Model();
    Compiler compiler = new Compiler(source, model, owner);
    // first pass: the globals and the procedure names, so calls may come before definitions
    Vector bodies = new Vector();
    while (compiler.more()) {
      Token token = compiler.next(null);
      String name = upper(token);
      if (name.equals("GLOBALS")) {
        // GLOBALS must be followed by [, and its names run to ]; if the ] is missing, the error
        // names the [.
        Token open = compiler.expect("[");
        for (Token t = compiler.next(open); !t.getName().equals("]"); t = compiler.next(open))
          model.globals.addElement(upper(t));
      }
      else if (name.equals("TO")) {
        Token nameToken = compiler.next(token);
        // A repeated name replaces the map entry, so the later definition's body wins for every
        // call.
        model.procedures.put(upper(nameToken), new Procedure(upper(nameToken)));
        // This records the index of the token after the name, where the body starts.
        bodies.addElement(new Integer(compiler.index));
        // Skips ahead to the first END; if there is none, the error names the TO.
        while (!upper(compiler.next(token)).equals("END"))
          ;
      }
      else
        throw new CompilerException("expected TO or GLOBALS", token);
    }
    // second pass: the bodies
    for (int i = 0; i < bodies.size(); i++) {
      compiler.index = ((Integer) bodies.elementAt(i)).intValue();
      // The procedure's name token sits just before the body's first token.
      Token nameToken = (Token) compiler.tokens.elementAt(compiler.index - 1);
      Procedure procedure = (Procedure) model.procedures.get(upper(nameToken));
      // Bodies compile only now, when every procedure name is already in the map.
      procedure.commands = compiler.commands(nameToken, "END");
    }
    return model;
  }

  public static Procedure compileCommands(String source, Model model, Object owner)
      throws CompilerException {
    Compiler compiler = new Compiler(source, model, owner);
    Procedure procedure = new Procedure("");
    // A command line runs to the end of the text, and a stray END or ] is an error.
    procedure.commands = compiler.commands(null, null);
    return procedure;
  }

  public static Reporter compileReporter(String source, Model model, Object owner)
      throws CompilerException {
    Compiler compiler = new Compiler(source, model, owner);
    Reporter reporter = compiler.reporter(null);
    // Only one value is allowed, so "3 4" fails on the 4.
    if (compiler.more())
      throw new CompilerException("expected nothing after the value", compiler.next(null));
    return reporter;
  }

  private Compiler(String source, Model model, Object owner) throws CompilerException {
    this.tokens = tokenize(source);
    // With no model, no globals or procedures are known, so only literals, patch variables and
    // built-in commands compile.
    this.model = model != null ? model : new Model();
    this.owner = owner;
  }

  private static Vector tokenize(String source) throws CompilerException {
    Vector tokens = new Vector();
    int i = 0;
    while (i < source.length()) {
      char c = source.charAt(i);
      int start = i;
      if (Character.isWhitespace(c)) {
        i++;
        continue;
      }
      // Brackets are always tokens of their own, and a word stops at whitespace, a bracket or a
      // quote, so [print"a" gives [, print and "a".
      if (c == '[' || c == ']')
        i++;
      else if (c == '"') {
        // A string runs to the next quote and keeps both quotes; there is no escape. When indexOf
        // finds no quote it returns -1, which makes i 0.
        i = source.indexOf('"', i + 1) + 1;
        if (i == 0)
          throw new CompilerException("missing closing quote",
                                      new Token(source.substring(start), start));
      }
      else
        while (i < source.length() && !Character.isWhitespace(source.charAt(i))
               && "[]\"".indexOf(source.charAt(i)) == -1)
          i++;
      // The start offset stays with the token so that errors can point into the text.
      tokens.addElement(new Token(source.substring(start, i), start));
    }
    return tokens;
  }

  private static String upper(Token token) {
    // Names compare upper-cased, so Print and PRINT match.
    return token.getName().toUpperCase();
  }

  private boolean more() {
    return index < tokens.size();
  }

  // the next token; running out is an error naming the token that needed more
  private Token next(Token opener) throws CompilerException {
    if (!more()) {
      if (opener == null)
        opener = tokens.isEmpty() ? new Token("", 0) : (Token) tokens.lastElement();
      String name = upper(opener);
      throw new CompilerException(name.equals("TO") ? "missing END"
                                  : name.equals("[") ? "missing ]"
                                  : "expected more after", opener);
    }
    return (Token) tokens.elementAt(index++);
  }

  private Token expect(String name) throws CompilerException {
    // If the text runs out, the error names the previous token.
    Token token = next(index > 0 ? (Token) tokens.elementAt(index - 1) : null);
    if (!upper(token).equals(name))
      throw new CompilerException("expected " + name, token);
    return token;
  }

  // commands up to the closing word (END or ]), or to the end of the text when it is null
  private Vector commands(Token opener, String closing) throws CompilerException {
    Vector commands = new Vector();
    // With a closing word, the loop ends only by finding that word or by next failing at the end
    // of the text.
    while (closing != null || more()) {
      Token token = next(opener);
      String name = upper(token);
      if (name.equals(closing))
        return commands;
      // A closer of the wrong kind is an error: END inside an ask block reports the block's [ as
      // missing ], while a ] outside a block is unexpected.
      if (name.equals("END") || name.equals("]"))
        throw "]".equals(closing) ? new CompilerException("missing ]", opener)
            : new CompilerException("unexpected", token);
      commands.addElement(command(token, name));
    }
    return commands;
  }

  private Command command(Token token, String name) throws CompilerException {
    if (name.equals("PRINT"))
      return new Print(token, owner, reporter(token));
    if (name.equals("CLEAR-OUTPUT"))
      return new ClearOutput(token, owner);
    if (name.equals("SET")) {
      Token variable = next(token);
      String variableName = upper(variable);
      // Only PCOLOR and declared globals can be set, so setting PXCOR or PYCOR is a compile error.
      if (!variableName.equals("PCOLOR") && !model.globals.contains(variableName))
        throw new CompilerException("unknown variable", variable);
      return new Set(token, owner, variableName, reporter(token));
    }
    if (name.equals("ASK")) {
      // ask accepts only patches, followed by a [ block.
      expect("PATCHES");
      Procedure block = new Procedure("ASK");
      block.commands = commands(expect("["), "]");
      return new Ask(token, owner, block);
    }
    if (name.equals("SET-CURRENT-PLOT"))
      return new SetCurrentPlot(token, owner, reporter(token));
    if (name.equals("PLOT"))
      return new Plot(token, owner, reporter(token));
    // Procedures are looked up after the built-ins, so a procedure named print can never be
    // called.
    Procedure procedure = (Procedure) model.procedures.get(name);
    if (procedure != null)
      return new Call(token, owner, procedure);
    throw new CompilerException("unknown command", token);
  }

  private Reporter reporter(Token before) throws CompilerException {
    Token token = next(before);
    String name = upper(token);
    if (name.startsWith("\""))
      return new Constant(token.getName().substring(1, name.length() - 1));
    try {
      // Numbers are parsed after upper-casing, so 1e3 becomes 1E3 and gives 1000.0.
      return new Constant(Double.valueOf(name));
    }
    catch (NumberFormatException ex) { /* not a number */ }
    // Globals are checked before the patch variables.
    if (model.globals.contains(name))
      return new GlobalVariable(name);
    if (name.equals("PXCOR") || name.equals("PYCOR") || name.equals("PCOLOR"))
      return new PatchVariable(name);
    throw new CompilerException("unknown value", token);
  }
}
