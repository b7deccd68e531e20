/*
 * Shows a dialog for browsing terrain texture blueprints: the user picks a blueprint in a combo
 * box, its mix textures are sorted into fixed categories, and the chosen texture is previewed as a
 * tiled image. Control runs from showDialog through the combo box listener to
 * changeSelectedBlueprint, which refills mixTexes and calls selectCategory. That fills the texture
 * list, whose selection listener calls selectMixTex, then showTexture and readTextureImage.
 * initialize must run before showDialog, since showDialog uses the combo box and dialog it
 * creates. mixTexes is shared between the loader, the category renderer and the texture list.
 */
package ch.tkl.rw.asset;

import ch.tkl.rw.asset.model.Blueprint;
import ch.tkl.rw.reader.BuildObjects;
import ch.tkl.rw.reader.UnknownTypeException;
import ch.tkl.rw.types.BlueprintLoader;
import ch.tkl.rw.types.HcImageFormat;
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

import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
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
	/**
	 * Read-only list model over CATEGORIES, so the list always has 8 rows; only the counts shown
	 * beside each name change.
	 */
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
		
		/**
		 * Called after mixTexes is refilled so the category list repaints with the new
		 * per-category counts.
		 */
		public void fireContentsChanged() {
			fireContentsChanged(this, 0, getSize());
		}
		
	}

	/**
	 * A MixTexDescriptor's category must match one of these strings exactly, or mixTexes.get
	 * returns null when the blueprint is loaded.
	 */
	private final String[] CATEGORIES=new String[] {"Grass", "Fields", "Mud", "Concrete", "Gravel", "Rock", "Sand", "Misc"};
	
	private JDialog dialog;
	private JComboBox<Blueprint> terrainTextures;
	private JList<String> categoryList;
	private JList<MixTexDescriptor> textures;
	private Blueprint blueprint;
	private DefaultListModel<MixTexDescriptor> textureList=new DefaultListModel<>();
	private JLabel imgLabel;
	/**
	 * Holds one list per category, created in the constructor and cleared and refilled for each
	 * blueprint, so every category key is always present.
	 */
	private Map<String, List<MixTexDescriptor>> mixTexes;
	private DisplayNameExtractor<MixTexDescriptor> mixTexNameExtractor=new DisplayNameExtractor<MixTexDescriptor>() {

		@Override
		public String convertToDisplayString(MixTexDescriptor e) {
			String localisedDisplayName = e.getLocalisedDisplayName().getEnglish();
			// Falls back to the plain display name when the English localised name is empty.
			if ("".equals(localisedDisplayName)) localisedDisplayName=e.getDisplayName();
			return localisedDisplayName;
		}

		@Override
		public String getTooltipText(MixTexDescriptor e) {
			return null;
		}
	};
	
	private DisplayNameExtractor<String> categoryNameExtractor=new DisplayNameExtractor<String>() {

		@Override
		public String convertToDisplayString(String e) {
			// Renders for example "Grass (3)"; this relies on mixTexes holding a list for every
			// category.
			return e+" ("+mixTexes.get(e).size()+")";
		}

		@Override
		public String getTooltipText(String e) {
			return null;
		}
	};
	private MyListModel categoryListModel;
	private JLabel color;
	private AssetStorage as=new AssetStorage();
	
	/**
	 * Pre-creates an empty list per category so that lookups while rendering, clearing, loading
	 * and selecting always find a list.
	 */
	public TerrainTextureViewer() {
		mixTexes=new HashMap<String, List<MixTexDescriptor>>();
		for (String c:CATEGORIES) {
			mixTexes.put(c, new ArrayList<MixTexDescriptor>());
		}
	}
	
	/**
	 * Builds every component but does not show the dialog. Column 1 is the 200 px side panel, and
	 * columns 3 to 5 hold the combo box and the preview.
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
		contentPanel.setLayout(new FormLayout(new ColumnSpec[]{
				ColumnSpec.decode("200px"),
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				FormSpecs.PREF_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				ColumnSpec.decode("pref:grow"),},
			new RowSpec[]{
				FormSpecs.PREF_ROWSPEC,
				FormSpecs.UNRELATED_GAP_ROWSPEC,
				FormSpecs.PREF_ROWSPEC,
				FormSpecs.LINE_GAP_ROWSPEC,
				FormSpecs.PREF_ROWSPEC,
				FormSpecs.UNRELATED_GAP_ROWSPEC,
				FormSpecs.PREF_ROWSPEC,
				FormSpecs.LINE_GAP_ROWSPEC,
				RowSpec.decode("160px"),
				FormSpecs.UNRELATED_GAP_ROWSPEC,
				FormSpecs.PREF_ROWSPEC,
				FormSpecs.LINE_GAP_ROWSPEC,
				FormSpecs.PREF_ROWSPEC,
				FormSpecs.UNRELATED_GAP_ROWSPEC,
				RowSpec.decode("fill:pref:grow"),}));
		
		terrainTextures = new JComboBox<Blueprint>();
		terrainTextures.setPreferredSize(new Dimension(640, 22));
		contentPanel.add(terrainTextures, "3, 1, fill, top");
		terrainTextures.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// The cast is needed because getSelectedItem returns Object; each selection
				// reloads the whole blueprint from disk.
				changeSelectedBlueprint((Blueprint) terrainTextures.getSelectedItem());
			}
		});
		
		JLabel lCategory=new JLabel("Kategorie");
		contentPanel.add(lCategory, "1, 3, left, fill");
		
		categoryList = new JList<String>();
		categoryList.setCellRenderer(new ComboBoxRenderer<String>(categoryNameExtractor));
		categoryList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		categoryListModel = new MyListModel();
		categoryList.setModel(categoryListModel);
		categoryList.addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent ev) {
				// Skips intermediate events while the selection is still being adjusted, so a
				// category is loaded only once per change.
				if (!ev.getValueIsAdjusting()) selectCategory(categoryList.getSelectedValue());
			}
		});
		categoryList.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		contentPanel.add(categoryList, "1, 5, fill, fill");
		
		JLabel lTextures=new JLabel("Texturen");
		contentPanel.add(lTextures, "1, 7, left, fill");
		
		textures = new JList<MixTexDescriptor>() ;
		textures.setModel(textureList);
		textures.setCellRenderer(new ComboBoxRenderer<MixTexDescriptor>(mixTexNameExtractor));
		textures.addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting()) selectMixTex(textures.getSelectedValue());
			}
		});
		JScrollPane sp2=new JScrollPane(textures);
		contentPanel.add(sp2, "1, 9, fill, fill");
		
		JLabel lbg=new JLabel("Distant Terrain");
		contentPanel.add(lbg, "1, 11, fill, fill");
		color = new JLabel();
		// Starts as a red swatch until a loaded blueprint supplies its distant terrain colour.
		BufferedImage colorImage=new BufferedImage(128, 128, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D cg=colorImage.createGraphics();
		cg.setBackground(Color.RED);
		cg.clearRect(0, 0, 128, 128);
		color.setIcon(new ImageIcon(colorImage));
		contentPanel.add(color, "1, 13, fill, fill");
		
		imgLabel = new JLabel();
		// Sized 1280x768, which is five columns by three rows of 256 px tiles, matching the layout
		// drawn by the show methods.
		BufferedImage img=new BufferedImage(2560/2, 1536/2, BufferedImage.TYPE_3BYTE_BGR);
		imgLabel.setIcon(new ImageIcon(img));
		imgLabel.setPreferredSize(new Dimension(2560/2, 1536/2));
		// Spans columns 3 to 5 and rows 3 to 13, beside the whole side panel.
		contentPanel.add(imgLabel, "3, 3, 3, 13, fill, fill");
		
		dialog.pack();
		SwingUtils.initBounds(dialog);
	}
	
	/**
	 * Loads the blueprint file, builds its object tree and casts it to TerrainTextureBluePrint. If
	 * loading or building fails, bl stays null and all category lists end up empty.
	 */
	protected void changeSelectedBlueprint(Blueprint bp) {
		blueprint=bp;
		ReadSerz r=new ReadSerz();
		try {
			Path p=as.findBlueprintPath(blueprint);
			if (p != null && Files.exists(p)) r.buildNodes(p);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		BuildObjects bo=new BuildObjects();
		BlueprintLoader bl = null;
		try {
			bl = (BlueprintLoader) bo.buildTree(r.getRootNode());
		} catch (UnknownTypeException e) {
			e.printStackTrace();
		}
		
		// The lists are cleared before refilling so textures from the previous blueprint do not
		// linger.
		textureList.clear();
		for (String c:CATEGORIES) {
			mixTexes.get(c).clear();
		}
		TerrainTextureBluePrint ttbp=null;
		if (bl!=null) {
			ttbp = (TerrainTextureBluePrint) bl.getBlueprint();
			for (MixTexDescriptor mt:ttbp.getMixTex()) {
				mixTexes.get(mt.getCategory()).add(mt);
			}
		}
		
		categoryListModel.fireContentsChanged();
		categoryList.setSelectedIndex(0);
		categoryList.ensureIndexIsVisible(0);
		// Called directly because setSelectedIndex fires no selection event when index 0 was
		// already selected, and the texture list would then stay empty.
		selectCategory(CATEGORIES[0]);
		
		if (ttbp!=null) {
			BufferedImage colorImage=new BufferedImage(64, 64, BufferedImage.TYPE_4BYTE_ABGR);
			Graphics2D cg=colorImage.createGraphics();
			Color c=ttbp.getDistantTerrainColor();
			// OR-ing with 0xFF000000 forces alpha to 255, so the swatch is opaque whatever alpha
			// the stored colour has.
			c=new Color(c.getRGB() | 0xFF000000);
			cg.setBackground(c);
			cg.clearRect(0, 0, 128, 128);
			color.setIcon(new ImageIcon(colorImage));
		}

	}

	/**
	 * Wang textures have lettered variant files and get a mixed grid; other textures repeat one
	 * image.
	 */
	private void showTexture(MixTexDescriptor mt) {
		if (mt.isWang()) {
			showWangTexture(mt);
		} else {
			showSingleTexture(mt);
		}
	}

	/**
	 * Returns a placeholder image when the texture file cannot be found or read. Width and
	 * height come from the texture header and are passed to the DDS decoder together with the
	 * raw mip blob and its Format.
	 */
	private Image readTextureImage(String texturePath) {
		ReadSerz r=new ReadSerz();
		try {
			Path p=as.findTexturePath(texturePath);
			if (p==null) return noImage(texturePath); //Cannot find texture file
			r.buildNodes(p);
		} catch (IOException | IllegalArgumentException e) {
			e.printStackTrace();
			return noImage(texturePath);
		}
		// The pixel data and its format sit under the cHcImageDx mip node, while width and height
		// sit directly under cHcTexture.
		StructureNode root=(StructureNode) r.getRootNode();
		BlobNode bn=(BlobNode)root.getSubnode("Texture","cHcTexture","Data","cHcTextureData","Mip","cHcImageDx","blob");
		ValueNode widthNode=(ValueNode)root.getSubnode("Texture","cHcTexture","Width");
		ValueNode heightNode=(ValueNode)root.getSubnode("Texture","cHcTexture","Height");
		ValueNode formatNode=(ValueNode)root.getSubnode("Texture","cHcTexture","Data","cHcTextureData","Mip","cHcImageDx","Format");
		int width=(int)widthNode.getValue(), height=(int)heightNode.getValue();
		byte[] data= bn.getBytes();
		ReadDds rd=new ReadDds();
		BufferedImage texture=rd.read(data, width, height, HcImageFormat.valueOf((String)formatNode.getValue()));
		//Make every pixel fully opaque
		int w=texture.getWidth();
		for (int y=0;y<texture.getHeight();y++) {
			for (int x=0;x<w;x++) {
				texture.setRGB(x, y, texture.getRGB(x, y) | 0xFF000000);
			}		
		}
		return texture;
	}

	/**
	 * Draws a white 256x256 tile with the path wrapped every 32 characters at 14 px line
	 * spacing. A 70-character path gives lines at y = 24, 38 and 52.
	 */
	private Image noImage(String texturePath) {
		BufferedImage result=new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
		Graphics g=result.getGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 256, 256);
		g.setColor(Color.BLACK);
		g.drawString("Cannot read texture file", 5, 10);
		int yPos=24;
		int strPos=0;
		// An empty path draws only the header line.
		while (strPos<texturePath.length()) {
			int endPos=Math.min(strPos+32, texturePath.length());
			g.drawString(texturePath.substring(strPos, endPos), 5, yPos);
			strPos=endPos;
			yPos+=14;
		}
		return result;
	}

	/**
	 * Loads the eight variants with suffixes _A to _H. Each missing one becomes a placeholder
	 * tile, so the grid is always complete. Positions step by 256 px, so they assume 256x256
	 * tiles. The first row reads B, A, C, C, E from left to right.
	 */
	private void showWangTexture(MixTexDescriptor mt) {
		String textureName=mt.getBaseTextureName();
		Image textureA=readTextureImage(textureName+"_A.TgPcDx");
		Image textureB=readTextureImage(textureName+"_B.TgPcDx");
		Image textureC=readTextureImage(textureName+"_C.TgPcDx");
		Image textureD=readTextureImage(textureName+"_D.TgPcDx");
		Image textureE=readTextureImage(textureName+"_E.TgPcDx");
		Image textureF=readTextureImage(textureName+"_F.TgPcDx");
		Image textureG=readTextureImage(textureName+"_G.TgPcDx");
		Image textureH=readTextureImage(textureName+"_H.TgPcDx");
		
		BufferedImage img=new BufferedImage(2560/2, 1536/2, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g=img.createGraphics();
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

	/**
	 * Repeats one texture 15 times, in 5 columns of 256 px by 3 rows. Because showTexture only
	 * sends non-Wang textures here, extra is empty on that path.
	 */
	private void showSingleTexture(MixTexDescriptor mt) {
		String textureName=mt.getBaseTextureName();
		String extra=mt.isWang() ? "_A":"";
		Image texture=readTextureImage(textureName+extra+".TgPcDx");
		BufferedImage img=new BufferedImage(2560/2, 1536/2, BufferedImage.TYPE_3BYTE_BGR);
		Graphics2D g=img.createGraphics();
		// Placeholder tiles are also 256 px, so a missing file fills the grid the same way.
		for (int x=0;x<2560/2;x+=256) for (int y=0;y<1536/2;y+=256) g.drawImage(texture, x, y, null);
		imgLabel.setIcon(new ImageIcon(img));
		imgLabel.setText(null);
	}

	
	/**
	 * setSelectedIndex(0) fires the combo box listener, so the first blueprint is loaded before
	 * the dialog appears. The list must not be empty, since JComboBox rejects index 0 on an empty
	 * model.
	 */
	public void showDialog(List<Blueprint> tt) {
		terrainTextures.setModel(new DefaultComboBoxModel<Blueprint>(new Vector<Blueprint>(tt)));
		terrainTextures.setSelectedIndex(0);
		dialog.setVisible(true);
	}

	/**
	 * Selecting index 0 fires the texture listener, which previews the first texture. For an empty
	 * category there is nothing to select, and the preview keeps its previous image.
	 */
	protected void selectCategory(String category) {
		textureList.clear();
		for (MixTexDescriptor mt:mixTexes.get(category)) textureList.addElement(mt);
		textures.setSelectedIndex(0);
		textures.ensureIndexIsVisible(0);
	}

	protected void selectMixTex(MixTexDescriptor mixTex) {
		// A null value arrives when the list is cleared or a category is empty, and it is ignored.
		if (mixTex!=null) showTexture(mixTex);
	}

}
