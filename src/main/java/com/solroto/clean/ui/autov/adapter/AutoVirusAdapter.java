/*
 * Shows a list of AutoVirusBean time entries as rows. Each row has a 12-hour time, a morning or
 * afternoon label, an on/off switch and, for entries that are on, the time left until that hour
 * and minute next comes round. InnerHolder finds the row views and onBindViewHolder fills them.
 * Each switch change is sent to the SwitchListener with the row position. The countdown text is
 * computed only while a row is bound, from the clock at that moment, through getCountdown,
 * getPreSetTimeStamp and countTimer.
 */
package com.solroto.clean.ui.autov.adapter;

import permission.OverlayPermissionUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.ui.autov.model.AutoVirusBean;
import com.tranquility.apparatus.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import listener.SwitchListener;

public final class AutoVirusAdapter extends RecyclerView.Adapter<AutoVirusAdapter.InnerHolder> {
   private final List<AutoVirusBean> data;
   private final Context context;
   private final SwitchListener click;

   public AutoVirusAdapter(List<AutoVirusBean> data, Context context, SwitchListener click) {
      super();
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(click, "click");
      this.data = data;
      this.context = context;
      this.click = click;
   }

   @SuppressLint({"SetTextI18n"})
   private final void countTimer(long count, TextView itemCountdown) {
      long mDay = 24L * 60L * 60L * 1000L;
      long mHour = 60L * 60L * 1000L;
      long mMin = 60L * 1000L;
      long findDay = count / mDay;
      long mDay2 = count - findDay * mDay;
      long findHour = mDay2 / mHour;
      long mHour2 = mDay2 - findHour * mHour;
      long findMin = mHour2 / mMin;
      long seconds = (mHour2 - findMin * mMin) / 1000;
      // This is needed because onBindViewHolder hides the view on every bind.
      itemCountdown.setVisibility(View.VISIBLE);
      String sb="";
      if (findHour > 0L) {
        sb=findHour + "小时" + findMin + "分钟" + seconds + "秒";   //(1小时之后，转换为小时为单位)
      }else if (findMin > 0L) {
         sb=findHour + "小时" + findMin + "分钟" + seconds + "秒"; //(1分钟之后，转换为小时为单位)
      }else{
        sb=seconds + "秒";//(1分钟以下，转换为秒为单位)
      }
      itemCountdown.setText(sb);
   }

   /**
    * Returns the time until today's preset time if it is still ahead, otherwise until the same
    * time tomorrow. E.g. with a preset of 08:00 and a current time of 09:00, the result is
    * 86,400,000 − 3,600,000 = 82,800,000 ms, which is 23 hours.
    */
   private final long getCountdown(int hour, int minute) {
      long prescribedTime = this.getPreSetTimeStamp(hour, minute);
      long nowTime = System.currentTimeMillis();
      return prescribedTime > nowTime ? prescribedTime - nowTime : 86400000 - (nowTime - prescribedTime);
   }

   /**
    * Writes today's date, the given hour and minute, and 0 seconds as dash-separated text. It then
    * parses that text back into epoch milliseconds in the default time zone.
    */
   private final long getPreSetTimeStamp(int hour, int minute) {
      long timeStamp;
      try {
         Calendar cal = Calendar.getInstance();
         // MONTH counts from zero, so 1 is added before the value is written into the text.
         StringBuilder date = (new StringBuilder()).append(cal.get(Calendar.YEAR)).append('-');
         int month = cal.get(Calendar.MONTH) + 1;
         String dateText = date.append(month).append('-').append(cal.get(Calendar.DAY_OF_MONTH)).append('-').append(hour).append('-').append(minute).append('-').append(0).toString();
         Date parsed = (new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA)).parse(dateText);
         timeStamp = parsed.getTime();
      } catch (Throwable e) {
         // Parse failures are rethrown unchanged; the throw keyword is there only because the
         // helper never returns normally.
         throw sneakyThrow(e);
      }

      return timeStamp;
   }

   public final SwitchListener getClick() {
      return this.click;
   }

   public final Context getContext() {
      return this.context;
   }

   public final List<AutoVirusBean> getData() {
      return this.data;
   }

   @Override
   public int getItemCount() {
      return this.data.size();
   }

   @Override
   @SuppressLint({"SetTextI18n"})
   public void onBindViewHolder(AutoVirusAdapter.InnerHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      String minuteText;
      // Minutes under 10 get a leading zero, e.g. 5 becomes "05", so the row reads 7:05 and not
      // 7:5.
      if (this.data.get(position).getMinute() < 10) {
         minuteText = Intrinsics.stringPlus("0", this.data.get(position).getMinute());
      } else {
         minuteText = String.valueOf(this.data.get(position).getMinute());
      }

      // The listener must be cleared before setChecked, because a recycled holder still carries
      // the previous row's listener and would report this row's stored state as a change.
      holder.getItemSwitch().setOnCheckedChangeListener(null);
      TextView timeView = holder.getItemTime();
      StringBuilder timeText=new StringBuilder();
      timeText.append(this.convertHour(this.data.get(position).getHour()));
      timeText.append(':');
      timeText.append(minuteText);
      timeView.setText(timeText.toString());
      holder.getItemSection().setText(this.getSection(this.data.get(position).getHour()));
      // The countdown is hidden on every bind so a recycled row does not keep an old countdown;
      // countTimer shows it again only for entries that are on.
      holder.getItemCountdown().setVisibility(View.GONE);
      holder.getItemSwitch().setChecked(this.data.get(position).getSwitch());
      // The switch reacts to taps only while overlay permission is held, but its checked state is
      // shown either way.
      holder.getItemSwitch().setClickable(OverlayPermissionUtils.hasPermission(this.context));
      holder.getItemSwitch().setOnCheckedChangeListener((compoundButton, isChecked) -> {
          AutoVirusAdapter.this.click.onSwitchChanged(position, isChecked);
      });
      if (this.data.get(position).getSwitch()) {
         long countdown = this.getCountdown(this.data.get(position).getHour(), this.data.get(position).getMinute());
         this.countTimer(countdown, holder.getItemCountdown());
      }

   }

   @Override
   public AutoVirusAdapter.InnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_auto_virus, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.…uto_virus, parent, false)");
      return new AutoVirusAdapter.InnerHolder(view);
   }

   /**
    * Converts a 24-hour value for display: 13 becomes 1, while 12 and 0 stay as they are.
    */
   private final int convertHour(int hour) {
      return hour <= 12 ? hour : hour - 12;
   }

   private final String getSection(int hour) {
      return hour < 12 ? "上午" : "下午";
   }

   // Rethrows any throwable unchanged without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Finds the four row views once, when the holder is created. Each Intrinsics check throws at
    * once if the layout lacks that id.
    */
   public static final class InnerHolder extends RecyclerView.ViewHolder {
      private TextView itemTime;
      private TextView itemSection;
      private TextView itemCountdown;
      private Switch itemSwitch;

      public InnerHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         View view = itemView.findViewById(R.id.tv_time);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_time)");
         this.itemTime = (TextView)view;
         view = itemView.findViewById(R.id.tv_section);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_section)");
         this.itemSection = (TextView)view;
         view = itemView.findViewById(R.id.tv_countdown);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_countdown)");
         this.itemCountdown = (TextView)view;
         view = itemView.findViewById(R.id.sw_switch);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.sw_switch)");
         this.itemSwitch = (Switch)view;
      }

      public final TextView getItemCountdown() {
         return this.itemCountdown;
      }

      public final TextView getItemSection() {
         return this.itemSection;
      }

      public final Switch getItemSwitch() {
         return this.itemSwitch;
      }

      public final TextView getItemTime() {
         return this.itemTime;
      }

      public final void setItemCountdown(TextView itemCountdown) {
         Intrinsics.checkNotNullParameter(itemCountdown, "<set-?>");
         this.itemCountdown = itemCountdown;
      }

      public final void setItemSection(TextView itemSection) {
         Intrinsics.checkNotNullParameter(itemSection, "<set-?>");
         this.itemSection = itemSection;
      }

      public final void setItemSwitch(Switch itemSwitch) {
         Intrinsics.checkNotNullParameter(itemSwitch, "<set-?>");
         this.itemSwitch = itemSwitch;
      }

      public final void setItemTime(TextView itemTime) {
         Intrinsics.checkNotNullParameter(itemTime, "<set-?>");
         this.itemTime = itemTime;
      }
   }
}
