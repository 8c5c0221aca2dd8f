/*
 * Parses folio and article manifests into the model with the platform's DOM parser.
 * readTopLevelFolioXml builds a Folio and its Article list from a <folio> root; readArticleXml
 * later fills one Article with its content name and overlays from an <article> root. Overlays and
 * their tap actions are read by recursive descent over element children, with groups nesting
 * actions to any depth. Every missing required attribute, unknown tag, bad number or unparseable
 * document ends in a FolioReaderException, and nothing is stored on the article until all its
 * overlays are read.
 */
package br.com.cyrotro.lojadebolsa.foliomodel.parser;

import android.net.Uri;

import br.com.cyrotro.lojadebolsa.foliomodel.BaseOverlayAction;
import br.com.cyrotro.lojadebolsa.foliomodel.ButtonOverlay;
import br.com.cyrotro.lojadebolsa.foliomodel.MultiStateOverlay;
import br.com.cyrotro.lojadebolsa.foliomodel.OnEventOverlayBinding;
import br.com.cyrotro.lojadebolsa.foliomodel.OpenLinkAction;
import br.com.cyrotro.lojadebolsa.foliomodel.Overlay;
import br.com.cyrotro.lojadebolsa.foliomodel.OverlayAction;
import br.com.cyrotro.lojadebolsa.foliomodel.OverlayActionGroup;
import br.com.cyrotro.lojadebolsa.foliomodel.SleepOverlayAction;
import br.com.cyrotro.lojadebolsa.foliomodel.SupportedOrientations;
import br.com.cyrotro.lojadebolsa.foliomodel.WebviewOverlay;
import br.com.cyrotro.lojadebolsa.model.Article;
import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.utils.ModificationKey;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the folio manifest (Folio.xml) and the articles' manifests (ID/Article.xml). The README
 * describes both.
 */
@Singleton
public class FolioXmlReader {
    @Inject
    public FolioXmlReader() {
    }

    /**
     * Reads a folio whose state only the reflection of its private key may change.
     */
    public Folio readTopLevelFolioXml(InputStream stream, Uri root) throws FolioReaderException {
        // A fresh key for each call, shared by this folio and its articles.
        return readTopLevelFolioXml(stream, root, new ModificationKey());
    }

    /**
     * Articles keep manifest order, and the same key goes to the folio and to each article.
     */
    public Folio readTopLevelFolioXml(InputStream stream, Uri root, ModificationKey key) throws FolioReaderException {
        Element folio = readDocument(stream, "folio");
        List<Article> articles = new ArrayList<Article>();
        for (Element article : children(folio, "article")) {
            // An absent title gives an empty string, not null, because DOM getAttribute returns ""
            // for a missing attribute.
            articles.add(new Article(key, required(article, "id"), article.getAttribute("title")));
        }
        // binding is true only for "right" in any case; cover is null only when the attribute is
        // absent, so cover="" stays an empty string; the folio's folder is the path part of root.
        return new Folio(key, required(folio, "id"), folio.getAttribute("title"), new File(root.getPath()),
                readOrientations(folio.getAttribute("orientation")),
                "right".equalsIgnoreCase(folio.getAttribute("binding")),
                folio.hasAttribute("cover") ? folio.getAttribute("cover") : null, articles);
    }

    /**
     * Reads an article's manifest into the article: its content file and its overlays.
     */
    public void readArticleXml(InputStream stream, Article article) throws FolioReaderException {
        Element root = readDocument(stream, "article");
        List<Overlay> overlays = new ArrayList<Overlay>();
        // Every element child of <article> is read as an overlay; text and comments are skipped,
        // and one unknown tag fails the whole article.
        for (Element element : children(root, null)) {
            overlays.add(readOverlay(element, article));
        }
        // Set last, so an article whose overlays fail to parse is left untouched; content is
        // required.
        article.setParsed(required(root, "content"), overlays);
    }

    /**
     * Case-insensitive: "Portrait" gives PORTRAIT_ONLY.
     */
    private static SupportedOrientations readOrientations(String value) {
        if ("portrait".equalsIgnoreCase(value)) {
            return SupportedOrientations.PORTRAIT_ONLY;
        } else if ("landscape".equalsIgnoreCase(value)) {
            return SupportedOrientations.LANDSCAPE_ONLY;
        } else if ("both".equalsIgnoreCase(value)) {
            return SupportedOrientations.PORTRAIT_AND_LANDSCAPE;
        }
        // Reached for an absent, empty or any other value.
        return SupportedOrientations.NONE;
    }

    /**
     * The tag picks the overlay class, case-sensitively; the common fields and tap bindings are
     * read after it.
     */
    private Overlay readOverlay(Element element, Article article) throws FolioReaderException {
        Overlay overlay;
        String kind = element.getTagName();
        if (kind.equals("button")) {
            ButtonOverlay button = new ButtonOverlay();
            button.label = element.getAttribute("label");
            overlay = button;
        } else if (kind.equals("multistate")) {
            MultiStateOverlay multiState = new MultiStateOverlay();
            // Only <state> children become states, in document order; a state without a label
            // gives "".
            for (Element state : children(element, "state")) {
                multiState.states.add(state.getAttribute("label"));
            }
            overlay = multiState;
        } else if (kind.equals("web")) {
            WebviewOverlay web = new WebviewOverlay();
            // For example url="page.html" has no scheme and becomes a file URI for page.html in
            // the article's folder, while a URL with a scheme such as https is kept as it is.
            Uri uri = Uri.parse(required(element, "url"));
            // A relative URL names a file of the article's folder.
            web.uri = uri.getScheme() != null ? uri : Uri.fromFile(new File(article.getFolder(), uri.getPath()));
            // True only for "true" in any case; an absent attribute means false, so the page waits
            // for a tap.
            web.autoLoad = Boolean.parseBoolean(element.getAttribute("autoload"));
            overlay = web;
        } else {
            throw new FolioReaderException("Unknown overlay: " + kind);
        }
        // id is required; x, y, width and height default to 0 when absent, and a non-numeric value
        // fails the read.
        overlay.id = required(element, "id");
        overlay.x = intAttribute(element, "x", 0);
        overlay.y = intAttribute(element, "y", 0);
        overlay.width = intAttribute(element, "width", 0);
        overlay.height = intAttribute(element, "height", 0);
        // Each action under each <onTap> becomes its own TAP binding in order, so two onTap blocks
        // of one action each give two bindings; other children, such as <state>, are ignored here.
        for (Element onTap : children(element, "onTap")) {
            for (Element action : children(onTap, null)) {
                overlay.bindings.add(new OnEventOverlayBinding(OnEventOverlayBinding.Type.TAP, readAction(action)));
            }
        }
        return overlay;
    }

    /**
     * Recursive: groups call back into this for each child, so nesting depth follows the manifest.
     */
    private BaseOverlayAction readAction(Element element) throws FolioReaderException {
        String kind = element.getTagName();
        if (kind.equals("openLink")) {
            OpenLinkAction action = new OpenLinkAction();
            action.uri = Uri.parse(required(element, "uri"));
            action.openInApp = Boolean.parseBoolean(element.getAttribute("openInApp"));
            action.requestConfirmation = Boolean.parseBoolean(element.getAttribute("requestConfirmation"));
            return action;
        } else if (kind.equals("target")) {
            OverlayAction action = new OverlayAction();
            // No target attribute means null, which makes the action apply to the overlay that
            // sent it.
            action.target = element.hasAttribute("target") ? element.getAttribute("target") : null;
            // Defaults to next; any other string is kept unchecked.
            action.name = element.hasAttribute("action") ? element.getAttribute("action") : OverlayAction.NEXT_STATE;
            action.state = intAttribute(element, "state", 0);
            return action;
        } else if (kind.equals("sleep")) {
            SleepOverlayAction action = new SleepOverlayAction();
            action.timeInMs = intAttribute(element, "ms", 0);
            // loopCount defaults to 1 for sleeps and groups alike.
            action.loopCount = intAttribute(element, "loopCount", 1);
            return action;
        } else if (kind.equals("sequence") || kind.equals("parallel")) {
            OverlayActionGroup group = new OverlayActionGroup();
            group.type = kind.equals("sequence") ? OverlayActionGroup.Type.SEQUENCE : OverlayActionGroup.Type.PARALLEL;
            group.loopCount = intAttribute(element, "loopCount", 1);
            // An empty group gives an empty action list; one bad child fails the whole group.
            for (Element child : children(element, null)) {
                group.actions.add(readAction(child));
            }
            return group;
        }
        // Reached for any tag not matched above, including a differently cased known one.
        throw new FolioReaderException("Unknown action: " + kind);
    }

    private static Element readDocument(InputStream stream, String rootName) throws FolioReaderException {
        Element root;
        try {
            // Any exception from building or parsing, including I/O errors, becomes a "Malformed
            // manifest" error with the cause kept.
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getDocumentElement();
        } catch (Exception e) {
            throw new FolioReaderException("Malformed manifest", e);
        }
        // Exact, case-sensitive match of the root tag.
        if (!rootName.equals(root.getTagName())) {
            throw new FolioReaderException("Expected <" + rootName + ">, found <" + root.getTagName() + ">");
        }
        return root;
    }

    /**
     * The element children of parent, only those with the given tag unless it is null.
     */
    private static List<Element> children(Element parent, String tagName) {
        List<Element> result = new ArrayList<Element>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            // Elements only, in document order; a null tag name takes every element.
            if (node instanceof Element && (tagName == null || tagName.equals(((Element) node).getTagName()))) {
                result.add((Element) node);
            }
        }
        return result;
    }

    private static String required(Element element, String name) throws FolioReaderException {
        String value = element.getAttribute(name);
        // getAttribute gives "" for an absent attribute, so absent and empty both fail.
        if (value.isEmpty()) {
            throw new FolioReaderException("<" + element.getTagName() + "> has no " + name);
        }
        return value;
    }

    private static int intAttribute(Element element, String name, int defaultValue) throws FolioReaderException {
        try {
            // Trimmed before parsing, so " 12 " reads as 12; a present but empty value, or one
            // beyond int range such as 3000000000, throws and is rewrapped with the tag and
            // attribute name.
            return element.hasAttribute(name) ? Integer.parseInt(element.getAttribute(name).trim()) : defaultValue;
        } catch (NumberFormatException e) {
            throw new FolioReaderException("<" + element.getTagName() + "> has a bad " + name, e);
        }
    }
}
