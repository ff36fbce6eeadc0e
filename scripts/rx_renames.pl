# perl -pi scripts/rx_renames.pl FILES : points the minified RxJava 2 names (ka.*, va.*, na.*, pa.*,
# eb.*, ma.*) and the own rx./reactive./observables. dialects at the io.reactivex types.
s/^import rx\.Emitter;/import io.reactivex.ObservableEmitter;/; s/^import reactive\.Emitter;/import io.reactivex.ObservableEmitter;/;
s/(?<![\w.])Emitter</ObservableEmitter</g;
s/^import (?:rx|reactive)\.SourceOnSubscribe;/import io.reactivex.ObservableOnSubscribe;/; s/\bSourceOnSubscribe\b/ObservableOnSubscribe/g;
s/^import (?:rx|reactive)\.Observer2;/import io.reactivex.Observer;/; s/\bObserver2\b/Observer/g;
s/^import disposables\.(?:Disposable|DisposableHandle);/import io.reactivex.disposables.Disposable;/; s/\bDisposableHandle\b/Disposable/g;
s/^import observables\.CreateObservable;/import io.reactivex.Observable;/;
s/new CreateObservable<>\(/Observable.create(/g; s/\bCreateObservable<(\w+)>/Observable<$1>/g; s/\(\(CreateObservable\.CreateEmitter\) (\w+)\)/$1/g;
s/^import schedulers\.WorkSchedulers;/import io.reactivex.schedulers.Schedulers;/; s/\bWorkSchedulers\.BACKGROUND\b/Schedulers.io()/g;
s/^import mainthread\.MainSchedulers;/import io.reactivex.android.schedulers.AndroidSchedulers;/; s/\bMainSchedulers\.mainThread\(\)/AndroidSchedulers.mainThread()/g;
s/^import pkgstats\.PackageStatsObserver;/import android.content.pm.IPackageStatsObserver;/; s/(?<![\w.])PackageStatsObserver\b/IPackageStatsObserver/g;
s/^import functions\.Consumer;/import io.reactivex.functions.Consumer;/;
s/\bpa\.c_2\b/io.reactivex.functions.Consumer/g;
s/\bka\.k</io.reactivex.ObservableOnSubscribe</g;
s/\bvoid b\((final )?ka\.j_2</void subscribe($1io.reactivex.ObservableEmitter</g;
s/\bva\.e_2\.a_2<(\w+)> (\w+) = \(va\.e_2\.a_2\) (\w+);/io.reactivex.ObservableEmitter<$1> $2 = $3;/;
s/\(\(va\.e_2\.a_2\) ?(\w+)\)\.h\(/$1.onNext(/g; s/\(\(va\.e_2\.a_2\) ?(\w+)\)\.g\(\)/$1.onComplete()/g;
s/\b(createEmitter|emitter)\.h\(/$1.onNext(/g; s/\b(createEmitter|emitter)\.g\(\)/$1.onComplete()/g;
s/\bka\.n_2\b/io.reactivex.Observer/g;
s/\bvoid a\(na\.b_2 /void onSubscribe(io.reactivex.disposables.Disposable /; s/\bpublic void h\(Object /public void onNext(Object /; s/\bpublic void g\(\)/public void onComplete()/;
s/new va\.e_2<>\(/io.reactivex.Observable.create(/g;
s/\.o\(eb\.a_2\.b\)/.subscribeOn(io.reactivex.schedulers.Schedulers.io())/; s/\.l\(ma\.a_2\.a\(\)\)/.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())/;
s/^(\s*)\.b\(new io\.reactivex\.Observer\(\)/$1.subscribe(new io.reactivex.Observer()/;
