package ch.tkl.rw.asset;

import ch.tkl.rw.asset.model.Blueprint;
import ch.tkl.rw.reader.BuildObjects;
import ch.tkl.rw.reader.UnknownTypeException;
import ch.tkl.rw.types.BlueprintLoader;
import ch.tkl.rw.types.MixTexDescriptor;
import ch.tkl.rw.types.TerrainTextureBluePrint;
import ch.tkl.rwbase.BlobNode;
import ch.tkl.rwbase.ReadSerz;
import ch.tkl.rwbase.StructureNode;
import ch.tkl.rwbase.ValueNode;
import ch.tkl.swing.ComboBoxRenderer;
import ch.tkl.swing.DisplayNameExtractor;
import ch.tkl.swing.SwingUtils;
import ch.tkl.utils.Resources;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class TerrainTextureViewer {

	private final class MyListModel extends AbstractListModel<String> {
		private static final long serialVersionUID = 1L;

		@Override
		public int getSize() {
			return CATEGORIES.length;
		}

		@Override
		public String getElementAt(int index) {
			return CATEGORIES[index];
		}

		public void fireContentsChanged() {
			// Notifies the list that every row changed, so the renderer recomputes each category's
			// count.
			this.fireContentsChanged(this, 0, getSize());
		}
	}

	private final String[] CATEGORIES = { "Grass", "Fields", "Mud", "Concrete", "Gravel", "Rock", "Sand", "Misc" };

	private JDialog dialog;
	private JComboBox<Blueprint> terrainTextures;
	private JList<String> categoryList;
	private JList<MixTexDescriptor> textures;
	private Blueprint blueprint;
	private DefaultListModel<MixTexDescriptor> textureList = new DefaultListModel<>();
	private JLabel imgLabel;
	private Map<String, List<MixTexDescriptor>> mixTexes;
	/**
	 * Uses the English localised name and falls back to the plain display name when that is empty.
	 */
	private DisplayNameExtractor<MixTexDescriptor> mixTexNameExtractor = new DisplayNameExtractor<MixTexDescriptor>() {

		@Override
		public String convertToDisplayString(MixTexDescriptor e) {
			String localisedDisplayName = e.getLocalisedDisplayName().getEnglish();
			if ("".equals(localisedDisplayName)) {
				localisedDisplayName = e.getDisplayName();
			}
			return localisedDisplayName;
		}

		@Override
		public String getTooltipText(MixTexDescriptor e) {
			return null;
		}
	};
	private DisplayNameExtractor<String> categoryNameExtractor = new DisplayNameExtractor<String>() {

		@Override
		public String convertToDisplayString(String e) {
			return e + " (" + mixTexes.get(e).size() + ")";
		}

		@Override
		public String getTooltipText(String e) {
			return null;
		}
	};
	private MyListModel categoryListModel;
	private JLabel color;
	private AssetStorage as = new AssetStorage();

	public TerrainTextureViewer() {
		// Every category gets an empty list up front, so lookups by a CATEGORIES name never return
		// null, including in the count renderer.
		mixTexes = new HashMap<>();
		for (String c : CATEGORIES) {
			mixTexes.put(c, new ArrayList<MixTexDescriptor>());
		}
	}

	/**
	 * Initialize the contents of the dialog.
	 */
	public void initialize() {
		dialog = new JDialog();
		dialog.setBounds(50, 50, 1300, 900);
		dialog.setTitle(Resources.L("TerrainTextureViewer.title", Resources.getVersion()));
		dialog.setName("TerrainTextureViewer");
		dialog.setIconImage(new ImageIcon(getClass().getResource("/RWInfo.png")).getImage());
		JPanel contentPanel = new JPanel();
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		dialog.getContentPane().add(contentPanel);
		contentPanel.setLayout(
				new FormLayout(
						new ColumnSpec[] { ColumnSpec.decode("200px"), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
								FormFactory.PREF_COLSPEC, FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
								ColumnSpec.decode("pref:grow") },
						new RowSpec[] { FormFactory.PREF_ROWSPEC, FormFactory.UNRELATED_GAP_ROWSPEC,
								FormFactory.PREF_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC, FormFactory.PREF_ROWSPEC,
								FormFactory.UNRELATED_GAP_ROWSPEC, FormFactory.PREF_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
								RowSpec.decode("160px"), FormFactory.UNRELATED_GAP_ROWSPEC, FormFactory.PREF_ROWSPEC,
								FormFactory.LINE_GAP_ROWSPEC, FormFactory.PREF_ROWSPEC, FormFactory.UNRELATED_GAP_ROWSPEC,
								RowSpec.decode("fill:pref:grow") }));

		terrainTextures = new JComboBox<Blueprint>();
		terrainTextures.setPreferredSize(new Dimension(640, 22));
		contentPanel.add(terrainTextures, "3, 1, fill, top");

		terrainTextures.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				Blueprint bp = (Blueprint) terrainTextures.getSelectedItem();
				changeSelectedBlueprint(bp);
			}
		});

		JLabel lCategory = new JLabel("Kategorie");
		contentPanel.add(lCategory, "1, 3, left, fill");
		categoryList = new JList<>();
		categoryList.setCellRenderer(new ComboBoxRenderer<String>(categoryNameExtractor));
		categoryList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		categoryListModel = new MyListModel();
		categoryList.setModel(categoryListModel);
		categoryList.addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent ev) {
				// Adjusting events are skipped so that loading a blueprint or texture runs once
				// per completed selection.
				if (!ev.getValueIsAdjusting()) {
					selectCategory(categoryList.getSelectedValue());
				}
			}
		});
		categoryList.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		contentPanel.add(categoryList, "1, 5, fill, fill");

		JLabel lTextures = new JLabel("Texturen");
		contentPanel.add(lTextures, "1, 7, left, fill");
		textures = new JList<MixTexDescriptor>();
		textures.setModel(textureList);
		textures.setCellRenderer(new ComboBoxRenderer<MixTexDescriptor>(mixTexNameExtractor));
		textures.addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting()) {
					selectMixTex(textures.getSelectedValue());
				}
			}
		});
		JScrollPane sp2 = new JScrollPane(textures);
		contentPanel.add(sp2, "1, 9, fill, fill");

		JLabel lbg = new JLabel("Distant Terrain");
		contentPanel.add(lbg, "1, 11, fill, fill");

		color = new JLabel();
		BufferedImage colorImage = new BufferedImage(128, 128, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D cg = colorImage.createGraphics();
		cg.setBackground(Color.RED);
		cg.clearRect(0, 0, 128, 128);
		color.setIcon(new ImageIcon(colorImage));
		contentPanel.add(color, "1, 13, fill, fill");

		imgLabel = new JLabel();
		BufferedImage img = new BufferedImage(1280, 768, BufferedImage.TYPE_3BYTE_BGR);
		imgLabel.setIcon(new ImageIcon(img));
		imgLabel.setPreferredSize(new Dimension(1280, 768));
		// The preview spans columns 3 to 5 and rows 3 to 13 of the form.
		contentPanel.add(imgLabel, "3, 3, 3, 13, fill, fill");

		dialog.pack();
		SwingUtils.initBounds(dialog);
	}

	protected void changeSelectedBlueprint(Blueprint bp) {
		blueprint = bp;
		ReadSerz r = new ReadSerz();
		try {
			Path p = as.findBlueprintPath(blueprint);
			if (Files.exists(p)) {
				r.buildNodes(p);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		BuildObjects bo = new BuildObjects();
		BlueprintLoader bl = null;
		try {
			bl = (BlueprintLoader) bo.buildTree(r.getRootNode());
		} catch (UnknownTypeException e) {
			e.printStackTrace();
		}

		// Mixtex droppen
		textureList.clear();
		for (String c : CATEGORIES) {
			mixTexes.get(c).clear();
		}

		TerrainTextureBluePrint ttbp = null;
		if (bl != null) {
			// Mixes ausfüllen
			ttbp = (TerrainTextureBluePrint) (Object) bl.getBlueprint();
			for (final MixTexDescriptor mt : ttbp.getMixTex()) {
				final String cat = mt.getCategory();
				// The descriptor's category must exactly match one of the CATEGORIES names; any
				// other value gets no list from the map and fails here.
				mixTexes.get(cat).add(mt);
			}
		}
		categoryListModel.fireContentsChanged();
		this.categoryList.setSelectedIndex(0);
		this.categoryList.ensureIndexIsVisible(0);
		// Called directly as well, because setSelectedIndex(0) fires no selection event when index
		// 0 is already selected, which would leave the texture list showing the previous
		// blueprint.
		selectCategory(CATEGORIES[0]);

		if (ttbp != null) {
			// Color der Distant-Terrain anzeigen
			BufferedImage colorImage = new BufferedImage(64, 64, BufferedImage.TYPE_4BYTE_ABGR);
			Graphics2D cg = colorImage.createGraphics();
			Color c = ttbp.getDistantTerrainColor();
			// OR-ing 0xFF into the top byte forces full alpha, so a stored colour with alpha 0
			// still shows as a visible swatch; for example 0x00406020 becomes 0xFF406020.
			c = new Color(c.getRGB() | (0xFF << 24));
			cg.setBackground(c);
			cg.clearRect(0, 0, 128, 128);
			color.setIcon(new ImageIcon(colorImage));
		}

	}

	private void showTexture(MixTexDescriptor mt) {
		if (mt.isWang()) {
			showWangTexture(mt);
		} else {
			showSingleTexture(mt);
		}
	}

	private Image readTextureImage(String texturePath) {
		ReadSerz r = new ReadSerz();
		try {
			Path p = as.findTexturePath(texturePath);
			if (Files.exists(p)) {
				r.buildNodes(p);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		StructureNode root = (StructureNode) r.getRootNode();
		BlobNode bn = (BlobNode) root.getSubnode("Texture", "cHcTexture", "Data", "cHcTextureData", "Mip",
				"cHcImageDx", "blob");
		ValueNode widthNode = (ValueNode) root.getSubnode("Texture", "cHcTexture", "Width");
		ValueNode heightNode = (ValueNode) root.getSubnode("Texture", "cHcTexture", "Height");
		// Width and height come from the texture header and are passed to the DDS decoder
		// alongside the raw mip data.
		int width = (Integer) widthNode.getValue();
		int height = (Integer) heightNode.getValue();
		byte[] data = bn.getBytes();
		ReadDds rd = new ReadDds();

		BufferedImage texture = rd.read(data, width, height);
		// Alpha des Bildes ausmaskieren
		final int w = texture.getWidth();
		for (int y = 0; y < texture.getHeight(); y++) {
			for (int x = 0; x < w; x++) {
				// Sets every pixel's alpha to 0xFF so the preview shows the colour channels only
				// and transparent areas don't come out black or blank; 0x12AABBCC becomes
				// 0xFFAABBCC.
				texture.setRGB(x, y, texture.getRGB(x, y) | (0xFF << 24));
			}
		}
		return texture;
	}

	private void showWangTexture(MixTexDescriptor mt) {
		String textureName = mt.getBaseTextureName();
		Image textureA = readTextureImage(textureName + "_A.TgPcDx");
		Image textureB = readTextureImage(textureName + "_B.TgPcDx");
		Image textureC = readTextureImage(textureName + "_C.TgPcDx");
		Image textureD = readTextureImage(textureName + "_D.TgPcDx");
		Image textureE = readTextureImage(textureName + "_E.TgPcDx");
		Image textureF = readTextureImage(textureName + "_F.TgPcDx");
		Image textureG = readTextureImage(textureName + "_G.TgPcDx");
		Image textureH = readTextureImage(textureName + "_H.TgPcDx");

		// The preview is a 5 by 3 grid of 256-pixel cells (1280 = 5 * 256, 768 = 3 * 256) filled
		// with the Wang tiles in this fixed order; some tiles appear more than once.
		BufferedImage img = new BufferedImage(1280, 768, BufferedImage.TYPE_3BYTE_BGR);
		Graphics2D g = img.createGraphics();
		g.drawImage(textureB, 0, 0, null);
		g.drawImage(textureA, 256, 0, null);
		g.drawImage(textureC, 512, 0, null);
		g.drawImage(textureC, 768, 0, null);
		g.drawImage(textureE, 1024, 0, null);

		g.drawImage(textureH, 0, 256, null);
		g.drawImage(textureF, 256, 256, null);
		g.drawImage(textureE, 512, 256, null);
		g.drawImage(textureG, 768, 256, null);
		g.drawImage(textureH, 1024, 256, null);

		g.drawImage(textureA, 0, 512, null);
		g.drawImage(textureD, 256, 512, null);
		g.drawImage(textureB, 512, 512, null);
		g.drawImage(textureA, 768, 512, null);
		g.drawImage(textureE, 1024, 512, null);

		imgLabel.setIcon(new ImageIcon(img));
		imgLabel.setText(null);
	}

	private void showSingleTexture(MixTexDescriptor mt) {
		String textureName = mt.getBaseTextureName();
		// Reached only from showTexture's non-Wang branch, so the suffix is empty on that path.
		String extra = mt.isWang() ? "_A" : "";
		Image texture = readTextureImage(textureName + extra + ".TgPcDx");

		BufferedImage img = new BufferedImage(1280, 768, BufferedImage.TYPE_3BYTE_BGR);
		Graphics2D g = img.createGraphics();
		// Repeats the single texture into all 15 cells of the 256-pixel grid. This assumes
		// textures are 256 pixels square.
		for (int x = 0; x < 1280; x += 256) {
			for (int y = 0; y < 768; y += 256) {
				g.drawImage(texture, x, y, null);
			}
		}

		imgLabel.setIcon(new ImageIcon(img));
		imgLabel.setText(null);
	}

	public void showDialog(List<Blueprint> tt) {
		terrainTextures.setModel(new DefaultComboBoxModel<Blueprint>(new Vector<Blueprint>(tt)));
		// Selecting index 0 fires the combo box's action listener, so the first blueprint is
		// loaded before the dialog appears. The list must not be empty, or JComboBox rejects index
		// 0.
		terrainTextures.setSelectedIndex(0);
		dialog.setVisible(true);
	}

	protected void selectCategory(String category) {
		textureList.clear();
		List<MixTexDescriptor> mtl = mixTexes.get(category);
		for (MixTexDescriptor mt : mtl) {
			textureList.addElement(mt);
		}
		// Selecting the first entry fires the listener, which renders its preview. For an empty
		// category JList ignores index 0, so the previous preview stays on screen.
		textures.setSelectedIndex(0);
		textures.ensureIndexIsVisible(0);
	}

	protected void selectMixTex(MixTexDescriptor mixTex) {
		// The selection becomes null when the texture list is cleared, and those events must not
		// try to render anything.
		if (mixTex != null) {
			showTexture(mixTex);
		}
	}

}
