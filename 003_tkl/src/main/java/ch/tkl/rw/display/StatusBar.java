package ch.tkl.rw.display;

import ch.tkl.rw.UTM;

import java.awt.FlowLayout;
import java.awt.geom.Point2D;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

/**
 * Every setter posts its update through invokeLater, so any thread may call them and the text
 * fields only change on the event thread.
 */
public class StatusBar
{
	private JPanel panel;
	private JTextField status;
	private JTextField coord;
	private JTextField coord2;
	private JTextField zoom;
	private UTM utm = null;

	public StatusBar()
	{
		panel=new JPanel();
		status=new JTextField(40);
		coord=new JTextField(16);
		coord2=new JTextField(18);
		zoom=new JTextField(30);
		FlowLayout flowLayout = (FlowLayout)panel.getLayout();
		flowLayout.setAlignment(FlowLayout.RIGHT);
		panel.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		status.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		status.setEditable(false);
		panel.add(status);
		coord.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		coord.setEditable(false);
		panel.add(coord);
		coord2.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		coord2.setEditable(false);
		panel.add(coord2);
		zoom.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		zoom.setEditable(false);
		panel.add(zoom);
	}

	public JPanel getPanel()
	{
		return panel;
	}

	public void showCoord(final double x, final double y)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				if (utm==null)
				{
					// y is negated back to the map's upward axis, and %, adds grouping separators.
					coord.setText(String.format("%,.2f,%,.2f", x, -y));
				}
				else
				{
					// relative appears to return radians, shown as latitude (p.y) then longitude
					// (p.x) in degrees with 7 decimals.
					Point2D.Double p=utm.relative(x, -y);
					coord.setText(String.format("%.7f,%.7f", Math.toDegrees(p.y), Math.toDegrees(p.x)));
				}
			}
		});
	}

	public void showCoord2(final double x, final double y)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				double y1=-y;
				// Tiles are 1024 units wide, and floor sends negative coordinates to the lower
				// tile: x=-10 gives tile -1, offset 1014.
				double xn=Math.floor(x/1024);
				double yn=Math.floor(y1/1024);
				coord2.setText(String.format("Tile %.0f,%.0f Offset %,.2f,%,.2f", xn,yn, x-xn*1024, y1-yn*1024));
			}
		});
	}

	public void showZoom(final String s)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				zoom.setText(s);
			}
		});
	}

	public void showStatus(final String s)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				status.setText(s);
			}
		});
	}

	public void showCoord(Point2D p)
	{
		showCoord(p.getX(), p.getY());
	}

	/**
	 * utm is read later inside the posted Runnable; null switches the display back to plain
	 * coordinates.
	 */
	public void setUTM(UTM utm)
	{
		this.utm=utm;
	}

	public void showCoord2(Point2D p)
	{
		showCoord2(p.getX(), p.getY());
	}
}
