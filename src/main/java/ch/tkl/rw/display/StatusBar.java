/*
 * A row of four read-only text fields that show status text, pointer coordinates, tile position
 * and zoom. Every show method formats and sets its text inside invokeLater, so callers need not be
 * on the event thread. Coordinates come in with y pointing down and are negated before display.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.UTM;

import java.awt.geom.Point2D;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

public class StatusBar
{
	private JPanel panel;
	private JTextField status;
	private JTextField coord;
	private JTextField tilePosition;
	private JTextField zoom;
	/**
	 * Starts as UTM.UNIT. Setting null switches coordinate display to raw map values.
	 */
	private UTM utm = UTM.UNIT;
	
	public StatusBar()
	{
		panel = new  JPanel();
		status = new JTextField(40);
		coord = new JTextField(16);
		tilePosition = new JTextField(18);
		zoom = new JTextField(30);
		panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
		status.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		status.setEditable(false);
		panel.add(status);
		coord.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		coord.setEditable(false);
		panel.add(coord);
		tilePosition.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		tilePosition.setEditable(false);
		panel.add(tilePosition);
		zoom.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		zoom.setEditable(false);
		panel.add(zoom);
	}

	public JPanel getPanel()
	{
		return panel;
	}
	
	public void showCoord(double x, double y)
	{
		
		SwingUtilities.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					if (utm == null)
					{
						// Raw values with grouping and two decimals, for example x 1234.5 and y 20
						// show as "1,234.50,-20.00" in an English locale.
						coord.setText(String.format("%,.2f,%,.2f",x,-y));
					}
					else
					{
						// The converted point is treated as radians and shown in degrees with
						// seven decimals, y first and then x.
						Point2D.Double p = utm.relative(x,-y);
						coord.setText(String.format("%.7f,%.7f",Math.toDegrees(p.y),Math.toDegrees(p.x)));
					}
				}
			});
	}
	
	public void showTilePosition(double x, double y)
	{
		SwingUtilities.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					double y1 = -y;
					// Tiles are 1024 units wide, and floor keeps negative positions correct: x =
					// -10 gives tile -1 with offset 1014.
					double xn = Math.floor(x/1024.0);
					double yn = Math.floor(y1/1024.0);
					tilePosition.setText(String.format("Tile %.0f,%.0f Offset %,.2f,%,.2f",xn,yn,x-1024.0*xn,y1-1024.0*yn));
				}
			});
	}
	
	
	public void showZoom(String s)
	{
		SwingUtilities.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					zoom.setText(s);
				}
			});
	}
	
	public void showStatus(String s)
	{
		SwingUtilities.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					status.setText(s);
				}
			});
	}
	public void showCoord(Point2D p)
	{
		showCoord(p.getX(),p.getY());
	}
	
	public void setUTM(UTM utm)
	{
		this.utm = utm;
	}
	public void showTilePosition(Point2D p)
	{
		showTilePosition(p.getX(),p.getY());
	}
	
}
