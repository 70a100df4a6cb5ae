/*
 * Adapts a Word view and its n_2 control to a document-control interface declared by Logger or its
 * supertypes. It maps numeric action codes to view changes, answers value queries, and tears the
 * view down on dispose. Once disposed is set, handleAction ignores every event. Most runnables it
 * posts to the view check the flag again before touching the frame. The frame, paint, toolkit and
 * close-flag getters read straight from control.
 */
package app.view;

import android.app.Activity;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import app.dialog.ActivityAction;
import app.model.PageInfo;
import app.pagelist.PageTask;

import base.Logger;

import document.Document;

import export.ExportImageTask;

import frame.FrameBase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import keyboard.ShowKeyboardRunnable;

import layout.LayoutRange;

import lib.android.wps.system.h;
import lib.android.wps.system.i_2;
import lib.android.wps.system.n_2;
import lib.android.wps.system.p_2;
import lib.android.wps.wp.control.PrintWord;
import lib.android.wps.wp.control.Word;

import modules.ModuleEntry;

import render.Paint;

import selection.HighlightInfo;

public final class WordViewAdapter extends Logger {

	public Word wordView;
	public n_2 control;

	public boolean disposed;

	@Override
	public final void dispose() {
		// Set first, so that later handleAction calls and pending runnables that check it stop
		// before the references below are cleared.
		this.disposed = true;
		this.wordView.k = null;
		if (this.wordView.m != null) {
			this.wordView.m = null;
		}

		HighlightInfo highlight;
		// The highlight is reset to no selection (index -1, empty range) and loses its view, paint
		// and document before the view drops it.
		if (this.wordView.n != null) {
			highlight = this.wordView.n;
			highlight.view = null;
			highlight.paint = null;
			highlight.ranges.clear();
			highlight.selectedIndex = -1;
			highlight.document = null;
			highlight.selectEnd = 0L;
			highlight.selectStart = 0L;
			highlight.bounds = null;
			this.wordView.n = null;
		}

		CaptionLayoutListener listener;
		if (this.wordView.o != null) {
			listener = this.wordView.o;
			listener.view = null;
			listener.control = null;
			listener.detector = null;
			listener.tracker = null;
			// A running scroll animation is aborted before the scroller reference is dropped.
			if (listener.scroller != null && !listener.scroller.isFinished()) {
				listener.scroller.abortAnimation();
			}

			listener.scroller = null;
			listener.handler = null;
			this.wordView.o = null;
		}

		if (this.wordView.q != null) {
			this.wordView.q.dispose();
			this.wordView.q = null;
		}

		if (this.wordView.r != null) {
			this.wordView.r.dispose();
			this.wordView.r = null;
		}

		if (this.wordView.p != null) {
			this.wordView.p = null;
		}

		if (this.wordView.u != null) {
			this.wordView.u.view = null;
			this.wordView.u.control = null;
			this.wordView.u.listener = null;
			this.wordView.u = null;
		}

		if (this.wordView.l != null) {
			this.wordView.l.dispose();
			this.wordView.l = null;
		}

		PrintWord pageLayer;
		if (this.wordView.s != null) {
			pageLayer = this.wordView.s;
			pageLayer.l = null;
			if (pageLayer.m != null) {
				pageLayer.m.c();
			}

			if (pageLayer.a != null) {
				if (pageLayer.b != null) {
					pageLayer.a.removeCallbacks(pageLayer.b);
				}

				// Pending page-layer callbacks and messages with code 1019 are removed, so none of
				// them runs against the disposed view.
				pageLayer.a.removeMessages(1019);
			}

			pageLayer.o = null;
			pageLayer.p = null;
		}

		this.wordView.setOnClickListener(null);
		this.wordView.l = null;
		this.wordView.t = null;
		this.wordView.v = null;
	}

	@Override
	public final void handleAction(int event, Object param) {
		// After dispose, every action code is ignored.
		if (disposed) {
			return;
		}

		if (wordView != null) {
			HighlightInfo hl;

			switch (event) {
				// postInvalidate only asks for a redraw and may be called from a non-UI thread.
				case -268435456:
					wordView.postInvalidate();
					break;
				// Relayouts r if it exists, otherwise q. It then sets the e flag and, unless the
				// root type is 2, posts an ActivityAction.
				case 19:
					if (wordView.r != null)
						wordView.r.relayout();
					else
						wordView.q.relayout();
					wordView.e = true;
					if (wordView.getCurrentRootType() == 2)
						break;
					wordView.post(new ActivityAction(wordView, 2));
					break;
				case 20:
					scheduleLayout();
					break;
				case 22:
					wordView.post(new Runnable() {
						public final void run() {
							if (!disposed)
								control.g.g(false);
						}
					});
					// onBackPressed runs at once, before the posted runnable above gets to run.
					if (control.d)
						control.g.a().onBackPressed();// 关闭父窗口
					break;
				// param must be a Boolean. When the view has no parent, the event is dropped.
				case 26:
					if (wordView.getParent() != null)
						wordView.post(new Runnable() {
							public final void run() {
								if (!disposed)
									control.g.g((Boolean) param);
							}
						});
					break;
				case 27:
					if (wordView.getParent() != null) {
						wordView.post(new Runnable() {
							public final void run() {
								if (!disposed) {
									FrameBase cp = control.g;
									List list = (List) param;
									cp.getClass();
								}
							}
						});
					} else {
						// When detached, the work runs on a new thread instead of the view queue.
						new Thread() {
							public final void run() {
								if (!disposed) {
									FrameBase cp = control.g;
									List list = (List) param;
									cp.getClass();
								}
							}
						}.start();
					}
					break;
				// Copies the selection to the clipboard only when it is not empty. control.g.d()
				// is called either way.
				case 268435458:
					hl = wordView.getHighlight();
					String str = hl.getSelectedText();
					if (!TextUtils.isEmpty(str))
						((ClipboardManager) getActivity().getSystemService("clipboard")).setText(str);
					control.g.d();
					break;
				// An empty selection (start equal to end) passes "" to the toolkit.
				case 536870914:
					Document doc = wordView.getDocument();
					hl = wordView.getHighlight();
					long start = hl.getSelectStart();
					long end = hl.getSelectEnd();
					String value = "";
					if (start != end)
						value = doc.substring(start, end);
					wordView.getControl().getToolkit().k(wordView.getControl().getFrame().a(), value);
					break;
				// param is an int[3]: zoom scaled by 10000, focus x and focus y. For example,
				// 15000 gives a scale of 1.5.
				case 536870917: {
					int[] args = (int[]) param;
					float scale = (args[0] * 1.0f) / 10000f;
					int fx = args[1];
					int fy = args[2];
					float oldScale = 1.0f;

					// Field f selects the root type. Type 0 stores the zoom in i and applies it to
					// q, type 2 hands it to the page layer, and type 1 stores it in j.
					if (wordView.f == 0) {
						oldScale = wordView.i;
						wordView.i = scale;
						com.google.android.play.core.assetpacks.c_2.u(wordView.q, wordView.i);

					} else if (wordView.f == 2) {
						wordView.s.m.v(true, fx, scale, fy);
					} else if (wordView.f == 1) {
						oldScale = wordView.j;
						wordView.j = scale;
					}
					if (wordView.f != 2) {
						// Both coordinates equal to Integer.MIN_VALUE mean no focus point, and the
						// view centre is used.
						if (fx == 0x80000000 && fy == 0x80000000) {
							fx = wordView.getWidth() / 2;
							fy = wordView.getHeight() / 2;
						}

						float oldWidth;
						float oldHeight;
						if (wordView.getCurrentRootType() == 0 &&
								wordView.q != null && wordView.q.extent != null) {
							oldWidth = wordView.q.extent.width;
							oldHeight = wordView.q.extent.height;
						} else {
							oldWidth = wordView.getWidth();
							oldHeight = wordView.getHeight();
						}

						// Scrolls so that the focus point keeps its relative place. With width
						// 1000, old scale 1, new scale 2, scrollX 0 and fx 500: cw is 1000, dx is
						// 0.5, dw is 1000, so the view scrolls by 500.
						int ch = (int) (oldHeight * oldScale);
						float dy = (wordView.getScrollY() + fy) * 1.0f / ch;
						int cw = (int) (oldWidth * oldScale);
						float dx = (wordView.getScrollX() + fx) * 1.0f / cw;

						int dw = (int) (oldWidth * scale) - cw;
						int left = (int) (dw * dx);
						int dh = (int) (oldHeight * scale) - ch;
						int top = (int) (dh * dy);
						wordView.scrollBy(left, top);
					}
					wordView.post(new Runnable() {
						public final void run() {
							if (!disposed)
								control.g.getClass();
						}
					});
					break;
				}
				// Index 5 looks up the title in the toolkit's entries and passes the entry's
				// target to c_2.n. Any other index sends the title to the frame. Exceptions are
				// swallowed.
				case 536870920:
					PageInfo gi = (PageInfo) param;
					if ((gi != null)) {
						try {
							if (gi.index == 5) {
								ModuleEntry entry = (ModuleEntry) ((HashMap) control.m.b().entries).get(gi.title);
								if (entry != null)
									com.google.android.play.core.assetpacks.c_2.n(wordView, entry.target);
							} else {
								if (this.control.g != null) {
									this.control.g.h(gi.title);
								}
							}
						} catch (Exception ignored) {
						}
					}
					break;
				case 536870922:
					scheduleRepaint();
					break;
				// In root type 1, the event manager scrolls by minus (height − 10). Other types
				// call b with the current page number minus 2. Type 2 returns before any layout or
				// repaint.
				case 536870925:
					if (wordView.getCurrentRootType() == 1) {
						if (wordView.getEventManage() != null)
							wordView.getEventManage().onScroll(null, null, 0, -wordView.getHeight() + 10);
					} else
						wordView.b(wordView.getCurrentPageNumber() - 2, 536870925);

					if (wordView.getCurrentRootType() == 2) {
						return;
					}
					scheduleLayout();
					scheduleRepaint();
					break;
				// Mirrors the previous case: a scroll of height + 10, or b with the current page
				// number itself.
				case 536870926:
					if (wordView.getCurrentRootType() == 1) {
						if (wordView.getEventManage() != null)
							wordView.getEventManage().onScroll(null, null, 0, wordView.getHeight() + 10);
					} else
						wordView.b(wordView.getCurrentPageNumber(), 536870926);

					if (wordView.getCurrentRootType() == 2) {
						return;
					}
					scheduleLayout();
					scheduleRepaint();
					break;
				case 536870927:
					control.g.k();
					break;
				case 536870933:
					wordView.setFitSize((Integer) param);
					break;
				case 536870942:
					wordView.getPrintWord().getListView().getCurrentPageView().c();
					break;
				// Flips the flag that getActionValue reports for the same code.
				case 805306368:
					ViewFlags status = wordView.getStatus();
					status.enabled = !status.enabled;
					break;
				// A non-null param sets the root type directly. A null param switches type 0 to 1
				// and any other type to 0. No repaint is scheduled for type 2.
				case 805306369: {
					int rootType = 0;
					if (param != null)
						rootType = (Integer) param;
					else if (wordView.getCurrentRootType() == 0)
						rootType = 1;
					wordView.c(rootType);
					scheduleLayout();
					if (rootType != 2) {
						scheduleRepaint();
					}
					break;
				}
				// param is the page passed to b. Root type 2 skips the layout and repaint.
				case 805306370:
					wordView.b((Integer) param, 805306370);
					if (wordView.getCurrentRootType() == 2) {
						return;
					}
					scheduleLayout();
					scheduleRepaint();
					break;
				// Acts only in root type 1, where it resets r's ready and drawn flags before
				// posting the export task.
				case 805306373:
					if (wordView.getCurrentRootType() == 1) {
						wordView.setExportImageAfterZoom(true);
						if (wordView.r != null) {
							wordView.r.ready = false;
							wordView.r.drawn = false;
							wordView.post(new ExportImageTask(wordView, 2));
						}
					}
					break;
				// Does nothing if already in root type 2.
				case 805306375:
					if (wordView.getCurrentRootType() == 2)
						return;
					wordView.c(2);
					scheduleLayout();
					break;
				// size here is the size of the ranges list itself. The loop keeps iterating after
				// a hit but stops checking, and code 536870922 is what this adapter handles as
				// scheduleRepaint.
				case 805306376:
					if (wordView.q != null) {
						// any range beyond the current item count needs a repaint
						boolean outOfRange = false;
						Iterator iterator = wordView.q.ranges.iterator();
						while (iterator.hasNext()) {
							LayoutRange range = (LayoutRange) iterator.next();
							if (!outOfRange) {
								int size = wordView.q.ranges.size();
								outOfRange = LayoutRange.isOutOfRange(range.start, size)
										|| LayoutRange.isOutOfRange(range.end, size);
							}
						}
						if (outOfRange) {
							wordView.k.handleAction(536870922, null);
						}
					}
					// Runs b() at once when the view is detached, otherwise posts it. This posted
					// runnable does not check disposed.
					if (wordView.getParent() == null) {
						control.g.b();
						break;
					}
					wordView.post(new Runnable() {
						public final void run() {
							control.g.b();
						}
					});
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Posts a PageTask with code 2 to the view's queue instead of laying out inline.
	 */
	public final void scheduleLayout() {
		wordView.post(new PageTask(this, 2));
	}

	@Override
	public final Activity getActivity() {
		return control.g.a();
	}

	/**
	 * Posts a ShowKeyboardRunnable with code 0.
	 */
	public final void scheduleRepaint() {
		wordView.post(new ShowKeyboardRunnable(this, 0));
	}

	@Override
	public final i_2 getFrame() {
		return this.control.g;
	}

	@Override
	public final View getView() {
		return wordView;
	}

	/**
	 * Returns null when no view is attached.
	 */
	@Override
	public final h getFind() {
		h find = null;
		if (this.wordView != null) {
			find = this.wordView.getFind();
		}

		return find;
	}

	@Override
	public final void refresh() {

	}

	/**
	 * Shares codes with handleAction; for example, 536870917 gives the zoom and 805306368 gives
	 * the status flag. Unknown codes return null.
	 */
	@Override
	public final Object getActionValue(int event) {
		Object rst = null;
		switch (event) {
			case 805306374:
				rst = wordView.getCurrentRootType();
				break;
			case 536870917:
				rst = wordView.getZoom();
				break;
			case 536870934:
				if (wordView != null) {
					rst = wordView.getFitSizeState();
				}
				break;
			case 536870918:
				rst = wordView.getFitZoom();
				break;
			case 536870923:
				rst = wordView.getPageCount();
				break;
			case 536870924:
				rst = wordView.getCurrentPageNumber();
				break;
			case 805306368:
				rst = wordView.getStatus().enabled;
				break;
			case 805306371:
				throw null;
			case 805306372:
				throw null;
		}
		return rst;
	}


	@Override
	public final byte getDocumentType() {
		return 0;
	}

	@Override
	public final Paint getPaint() {
		return this.control.h;
	}

	@Override
	public final p_2 getToolkit() {
		return this.control.m;
	}

	/**
	 * The same flag that makes action 22 call onBackPressed.
	 */
	@Override
	public final boolean shouldCloseActivity() {
		return this.control.d;
	}

	@Override
	public final int getCurrentPageIndex() {
		return this.wordView.getCurrentPageNumber();
	}
}
